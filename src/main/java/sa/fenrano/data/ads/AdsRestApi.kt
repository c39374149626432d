/*
 * Retrofit endpoint that sends GET ads with skip and limit as query parameters and returns the raw
 * HTTP Response.
 */
package sa.fenrano.data.ads

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

import sa.fenrano.data.entities.AdsResponse

interface AdsRestApi {

    @GET("ads")
    suspend fun getAds(@Query("skip") skip: Int,
                        @Query("limit") limit: Int
    ) : Response<AdsResponse>
}
