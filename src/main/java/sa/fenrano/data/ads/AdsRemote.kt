/*
 * Fetches one page of ads remotely, given an offset and page size.
 */
package sa.fenrano.data.ads

import sa.fenrano.data.entities.AdsResponse
import sa.fenrano.network.Result

interface AdsRemote {

    suspend fun getAds(skip: Int, limit: Int) : Result<AdsResponse>
}
