/*
 * Implements ConfigsRemote with a Retrofit proxy of ConfigsRestApi, passing each raw Response call
 * through resultWrapper.safeApiCall to get a Result.
 */
package sa.fenrano.data.configs

import retrofit2.Retrofit
import retrofit2.create
import sa.fenrano.data.entities.ConfigResponse
import sa.fenrano.data.entities.ForceUpdate
import sa.fenrano.network.Result
import sa.fenrano.network.ResultWrapper

class ConfigsRemoteImpl(
    retrofit: Retrofit,
    private val resultWrapper: ResultWrapper
) : ConfigsRemote {

    /**
     * Built once per instance and shared by both calls.
     */
    private val api = retrofit.create<ConfigsRestApi>()

    override suspend fun getConfigs(): Result<ConfigResponse> {
        return resultWrapper.safeApiCall { api.getConfigs() }
    }

    override suspend fun checkForceUpdate(): Result<ForceUpdate> {
        return resultWrapper.safeApiCall { api.checkForceUpdate() }
    }
}
