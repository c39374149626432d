/*
 * Holds three nullable settings, each defaulting to null when not supplied.
 */
package sa.fenrano.data.entities

data class Config(
    val currentApiVersion: Int?=null,
    val legacyApiSupport: Int?=null,
    val shouldActiveWaterSaving:Boolean?=null
)
