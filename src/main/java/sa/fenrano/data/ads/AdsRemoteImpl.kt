/*
 * Builds the Retrofit AdsRestApi once at construction. Each paged request goes through
 * resultWrapper.safeApiCall, which turns the raw Response into a Result.
 */
package sa.fenrano.data.ads

import retrofit2.Retrofit

import sa.fenrano.data.entities.AdsResponse
import sa.fenrano.network.Result
import sa.fenrano.network.ResultWrapper

class AdsRemoteImpl (
        retrofit: Retrofit,
        private val resultWrapper: ResultWrapper
) : AdsRemote {

    private val api = retrofit.create(AdsRestApi::class.java)

    override suspend fun getAds(skip: Int, limit: Int): Result<AdsResponse> {
        return resultWrapper.safeApiCall { api.getAds(skip, limit)}
    }
}
