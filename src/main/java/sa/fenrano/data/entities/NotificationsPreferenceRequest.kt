/*
 * Carries one flag that turns notifications on or off.
 */
package sa.fenrano.data.entities

data class NotificationsPreferenceRequest(
    val turnOn: Boolean,
)
