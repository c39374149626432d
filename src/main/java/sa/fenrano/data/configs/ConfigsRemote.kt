/*
 * Declares network calls for configs and force-update info, each returning a Result.
 */
package sa.fenrano.data.configs

import sa.fenrano.data.entities.ConfigResponse
import sa.fenrano.data.entities.ForceUpdate
import sa.fenrano.network.Result

interface ConfigsRemote {

    suspend fun getConfigs(): Result<ConfigResponse>

    suspend fun checkForceUpdate(): Result<ForceUpdate>
}
