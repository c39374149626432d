/*
 * Declares suspend operations to read, save and delete cached configs and to track the first-open
 * flag.
 */
package sa.fenrano.data.configs

import sa.fenrano.data.entities.ConfigResponse

interface ConfigsCache {

    suspend fun getConfigs(): ConfigResponse?

    suspend fun saveConfigs(configs: ConfigResponse)

    suspend fun isFirstOpen(): Boolean

    suspend fun saveFirstOpen()

    suspend fun deleteConfigs()

}
