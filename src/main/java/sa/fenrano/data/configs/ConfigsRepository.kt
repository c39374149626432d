/*
 * Declares the configs data source for callers: configs, direct cache access and removal, a
 * one-time first-open check and the force-update lookup.
 */
package sa.fenrano.data.configs

import sa.fenrano.data.entities.ConfigResponse
import sa.fenrano.data.entities.ForceUpdate
import sa.fenrano.network.Result

interface ConfigsRepository {

    suspend fun getConfigs(): Result<ConfigResponse>

    suspend fun getCachedConfigs(): ConfigResponse?

    suspend fun checkFirstOpen(): Boolean

    suspend fun deleteCachedConfigs()

    suspend fun checkForceUpdate(): Result<ForceUpdate>

}
