/*
 * Repository contract for ads, using a fixed first page: skip 0, limit 10.
 */
package sa.fenrano.data.ads

import sa.fenrano.data.entities.AdsResponse
import sa.fenrano.network.Result

internal const val ADS_LIMIT = 10
internal const val ADS_SKIP_COUNT = 0

interface AdsRepository {

    suspend fun clearCache()
    suspend fun getAds(): Result<AdsResponse>
}
