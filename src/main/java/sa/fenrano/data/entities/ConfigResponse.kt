/*
 * Pairs the lookup lists with the settings; both fields are mutable and nullable.
 */
package sa.fenrano.data.entities

data class ConfigResponse(
    var enums: ConfigEnums? = null,
    var config: Config? = null
)
