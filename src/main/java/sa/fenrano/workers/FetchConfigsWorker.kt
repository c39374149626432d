/*
 * Refreshes configs once a day: launch enqueues a unique daily job that needs a network
 * connection, and each run deletes the cached configs, fetches them again and retries with
 * exponential backoff on any result other than Success.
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
import sa.fenrano.data.configs.ConfigsRepository

class FetchConfigsWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {
    private val configsRepository: ConfigsRepository by inject()

    override suspend fun doWork(): Result {
        configsRepository.deleteCachedConfigs()
        // Every non-Success case, Empty included, maps to retry, so a run only counts as succeeded
        // once getConfigs returns Success.
        return when (configsRepository.getConfigs()) {
            is sa.fenrano.network.Result.Success -> Result.success()
            is sa.fenrano.network.Result.NetworkError,
            is sa.fenrano.network.Result.Empty -> Result.retry()
            is sa.fenrano.network.Result.GenericError -> Result.retry()
        }
    }

    companion object {
        private const val NAME = "FetchConfigsWorker"
        fun launch(context: Context) {
            val constraints: Constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val workRequest =
                PeriodicWorkRequestBuilder<FetchConfigsWorker>(1, TimeUnit.DAYS)
                    .setConstraints(constraints)
                    .setInitialDelay(1, TimeUnit.DAYS)
                    .setBackoffCriteria(
                        BackoffPolicy.EXPONENTIAL,
                        30,
                        TimeUnit.SECONDS
                    )
                    .build()

            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(
                    NAME,
                    ExistingPeriodicWorkPolicy.KEEP,
                    workRequest
                )
        }
    }
}
