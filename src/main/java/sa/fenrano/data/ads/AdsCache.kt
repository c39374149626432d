/*
 * Contract for storing, reading and deleting a single cached ads response.
 */
package sa.fenrano.data.ads

import sa.fenrano.data.entities.AdsResponse

interface AdsCache {
    suspend fun saveAds(ads: AdsResponse)
    suspend fun getAds(): AdsResponse?
    suspend fun deleteAds()
}
const val KEY_ADS = "ads-list"
