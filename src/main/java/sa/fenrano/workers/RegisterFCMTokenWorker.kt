/*
 * Registers the device's Firebase Cloud Messaging token with the backend for the signed-in user,
 * as WorkManager background work. launch enqueues a one-off job under a unique name that runs only
 * on a connected network. doWork succeeds without doing anything if no session token is stored,
 * otherwise it waits for the messaging token and sends it through the user repository. A failed
 * token fetch, a network error or a backend error returns retry. WorkManager then reschedules the
 * job with exponential backoff.
 */
package sa.fenrano.workers

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sa.fenrano.data.user.UserRepository

/**
 * Registers this device's messaging token for the signed-in user.
 */
class RegisterFCMTokenWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {
    /**
     * The repository comes from Koin when first used, because WorkManager creates the worker and
     * no constructor injection is available.
     */
    private val userRepository: UserRepository by inject()

    override suspend fun doWork(): Result {
        // Without a session there is no one to register the token for.
        if (userRepository.getLoggedInUserToken().isNullOrBlank()) {
            return Result.success()
        }
        val token = try {
            // Tasks.await blocks the worker's thread until Firebase returns the token or fails.
            Tasks.await(FirebaseMessaging.getInstance().token)
        } catch (e: Exception) {
            // Retrying waits according to the backoff in launch: 30 seconds, then about 60, then
            // 120 and so on.
            return Result.retry()
        }
        // Empty counts as done, like Success. Because the when is the return value it must cover
        // every Result case, so a new case fails to compile until it is mapped.
        return when (userRepository.registerFCMToken(token)) {
            is sa.fenrano.network.Result.Success,
            is sa.fenrano.network.Result.Empty -> Result.success()
            is sa.fenrano.network.Result.NetworkError,
            is sa.fenrano.network.Result.GenericError -> Result.retry()
        }
    }

    companion object {
        /**
         * The unique work name, so each launch targets the same queue entry.
         */
        private const val NAME = "RegisterFCMTokenWorker"
        fun launch(context: Context) {
            val constraints: Constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val workRequest =
                OneTimeWorkRequestBuilder<RegisterFCMTokenWorker>()
                    .setConstraints(constraints)
                    .setBackoffCriteria(
                        BackoffPolicy.EXPONENTIAL,
                        30,
                        TimeUnit.SECONDS
                    )
                    .build()

            // REPLACE cancels a pending registration and queues this one, so at most one
            // registration job waits under NAME.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    NAME,
                    ExistingWorkPolicy.REPLACE,
                    workRequest
                )
        }
    }
}
