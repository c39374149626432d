/*
 * Holds the SharedPreferences keys used by ConfigsCacheImpl.
 */
@file:JvmName("ConfigsCacheKt")

package sa.fenrano.data.configs

const val KEY_CONFIGS = "configs_key"
const val KEY_FIRST_OPEN = "first_open_key"
