/*
 * Retrofit GET endpoints, relative to the base URL, returning raw Response objects that
 * ConfigsRemoteImpl wraps.
 */
package sa.fenrano.data.configs

import retrofit2.Response
import retrofit2.http.GET
import sa.fenrano.data.entities.ConfigResponse
import sa.fenrano.data.entities.ForceUpdate

interface ConfigsRestApi {

    @GET("misc/configs/v2")
    suspend fun getConfigs(): Response<ConfigResponse>

    @GET("misc/configs/app-updates")
    suspend fun checkForceUpdate(): Response<ForceUpdate>
}
