/*
 * Refreshes ads in the background: launch enqueues a unique periodic job that needs a network
 * connection, and each run empties the ads cache, fetches ads again and asks WorkManager to retry
 * unless the fetch succeeded.
 */
package sa.fenrano.workers

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sa.fenrano.data.ads.AdsRepository

class FetchAdsWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {
    /**
     * Resolved lazily from Koin on first access in doWork, so Koin must be started before the
     * worker runs.
     */
    private val adsRepository: AdsRepository by inject()

    override suspend fun doWork(): Result {
        adsRepository.clearCache()
        return when (adsRepository.getAds()) {
            is sa.fenrano.network.Result.Success -> Result.success()
            is sa.fenrano.network.Result.NetworkError,
            is sa.fenrano.network.Result.Empty -> Result.retry()
            is sa.fenrano.network.Result.GenericError -> Result.retry()
        }
    }

    companion object {
        private const val NAME = "FetchAdsWorker"
        fun launch(context: Context) {
            val constraints: Constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val workRequest =
                PeriodicWorkRequestBuilder<FetchAdsWorker>(24 / 2, TimeUnit.HOURS)
                    .setConstraints(constraints)
                    .setInitialDelay(24 / 2, TimeUnit.HOURS)
                    .setBackoffCriteria(
                        BackoffPolicy.EXPONENTIAL,
                        30,
                        TimeUnit.SECONDS
                    )
                    .build()

            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(
                    NAME,
                    ExistingPeriodicWorkPolicy.REPLACE,
                    workRequest
                )
        }
    }
}
