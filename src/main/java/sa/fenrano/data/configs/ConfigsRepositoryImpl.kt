/*
 * Combines ConfigsCache and ConfigsRemote: getConfigs reads the cache first and calls the network
 * only on a miss, saving successful results for later calls. getConfigs and checkForceUpdate run
 * on ioContext, while the other methods run in the caller's context.
 */
package sa.fenrano.data.configs

import kotlinx.coroutines.withContext
import sa.fenrano.data.entities.ConfigResponse
import sa.fenrano.data.entities.ForceUpdate
import sa.fenrano.network.Result
import kotlin.coroutines.CoroutineContext

class ConfigsRepositoryImpl(
    private val ioContext: CoroutineContext,
    private val configsCache: ConfigsCache,
    private val configsRemote: ConfigsRemote
) : ConfigsRepository {

    override suspend fun deleteCachedConfigs() {
        configsCache.deleteConfigs()
    }

    override suspend fun getConfigs(): Result<ConfigResponse> {
        return withContext(ioContext) {
            val cachedConfigs = configsCache.getConfigs()
            // A cached copy is returned with no network call, so new configs are fetched only
            // after deleteCachedConfigs clears it.
            if (cachedConfigs != null) {
                return@withContext Result.Success(cachedConfigs)
            }

            val remoteConfigs = configsRemote.getConfigs()
            // Failures are returned without caching, so the next call retries the network.
            if (remoteConfigs is Result.Success) {
                configsCache.saveConfigs(remoteConfigs.value)
            }
            return@withContext remoteConfigs
        }
    }

    override suspend fun getCachedConfigs(): ConfigResponse? = configsCache.getConfigs()

    override suspend fun checkFirstOpen(): Boolean {
        // The flag is cleared on the first call, so only that call returns true.
        val firstOpen = configsCache.isFirstOpen()
        if (firstOpen) {
            configsCache.saveFirstOpen()
        }
        return firstOpen
    }

    override suspend fun checkForceUpdate(): Result<ForceUpdate> {
        return withContext(ioContext) {
            configsRemote.checkForceUpdate()
        }
    }

}
