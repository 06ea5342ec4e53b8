/*
 * A WorkManager CoroutineWorker that runs the shared sync once per period, with a companion that
 * schedules or cancels it as unique periodic work. A failed sync asks WorkManager to retry; a sync
 * skipped because another is running counts as success.
 */
package ua.calralia.book_story.data.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit

/** The periodic background sync; the Application's worker factory builds it by class name. */
class KDriveSyncWorker(
    context: Context,
    params: WorkerParameters,
    private val autoSync: KDriveAutoSync
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // Null: a sync started elsewhere is already doing this run's work.
        val result = autoSync.syncNow() ?: return Result.success()
        return if (result.isSuccess) Result.success() else Result.retry()
    }

    companion object {
        /**
         * Both schedule and cancel use this name, so there is at most one such periodic job.
         */
        const val WORK_NAME = "kdrive_sync"

        /**
         * The work runs only while a network connection is available. The policy decides what
         * happens to work already queued under WORK_NAME.
         */
        fun schedule(context: Context, intervalHours: Long, policy: ExistingPeriodicWorkPolicy) {
            val request = PeriodicWorkRequestBuilder<KDriveSyncWorker>(intervalHours, TimeUnit.HOURS)
                .setConstraints(
                    Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                )
                .build()
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(WORK_NAME, policy, request)
        }

        fun cancel(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
        }
    }
}
