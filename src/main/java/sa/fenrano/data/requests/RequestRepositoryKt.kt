@file:JvmName("RequestRepositoryKt")

package sa.fenrano.data.requests

/**
 * File-private, so only code in this file can read it.
 */
private const val REQUEST_ADDRESS_COUNT = 1
