@file:JvmName("RequestRepositoryKt")

package sa.fenrano.data.requests

/**
 * How many addresses the geocoder is asked for; only the first is used.
 */
internal const val REQUEST_ADDRESS_COUNT = 1
