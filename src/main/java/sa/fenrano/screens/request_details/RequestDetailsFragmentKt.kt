@file:JvmName("RequestDetailsFragmentKt")

package sa.fenrano.screens.request_details

/**
 * Request code for matching the technician-rating result; keep it distinct from other request
 * codes this screen handles.
 */
private const val RC_TECHNICIAN_RATING = 41212
