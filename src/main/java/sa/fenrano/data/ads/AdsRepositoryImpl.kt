/*
 * Serves ads cache-first on ioContext. A stored response comes back as Success with no network
 * call. Otherwise the first page is fetched and cached only on success.
 */
package sa.fenrano.data.ads

import kotlinx.coroutines.withContext

import kotlin.coroutines.CoroutineContext

import sa.fenrano.data.entities.AdsResponse
import sa.fenrano.network.Result

class AdsRepositoryImpl (
        private val ioContext: CoroutineContext,
        private val adsCache: AdsCache,
        private val adsRemote: AdsRemote
) : AdsRepository {

    override suspend fun clearCache() {
        withContext(ioContext) {
            adsCache.deleteAds()
        }
    }

    override suspend fun getAds(): Result<AdsResponse> {
        return withContext(ioContext) {
            // After a save, every call returns the cached response until clearCache deletes it.
            adsCache.getAds()?.let {
                return@withContext Result.Success(it)
            } ?: run {
                val result = adsRemote.getAds(skip = ADS_SKIP_COUNT, limit = ADS_LIMIT)
                // Non-success results are returned without caching, so the next call tries the
                // network again.
                if (result is Result.Success) {
                    adsCache.saveAds(result.value)
                }
                result
            }
        }
    }

}
