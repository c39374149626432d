/*
 * Checks the cached configs once and deletes them when they lack cancellation reasons; it runs as
 * a one-time job with no network constraint and always reports success.
 */
package sa.fenrano.workers

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sa.fenrano.data.configs.ConfigsRepository

class InvalidateConfigsWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {
    private val configsRepository: ConfigsRepository by inject()

    override suspend fun doWork(): Result {
        val cachedConfigs = configsRepository.getCachedConfigs()
        // Drop cached configs that carry no cancellation reasons
        if (cachedConfigs?.enums?.cancellingActiveRequestReasonsAsArrayV2.isNullOrEmpty())
            configsRepository.deleteCachedConfigs()
        return Result.success()
    }

    companion object {
        fun launch(context: Context) {
            val workRequest = OneTimeWorkRequestBuilder<InvalidateConfigsWorker>()
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    10000,
                    TimeUnit.MILLISECONDS
                )
                .build()
            // This is not unique work, so each launch call queues a separate run.
            WorkManager.getInstance(context)
                .enqueue(workRequest)
        }
    }
}
