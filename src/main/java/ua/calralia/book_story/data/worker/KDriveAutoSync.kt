/*
 * Runs the sync behind a mutex that is only tried, never waited on, so a second caller gets null
 * at once instead of queuing. On success it stores the current time as lastSync and then runs
 * retention, whose failure is swallowed.
 */
package ua.calralia.book_story.data.worker

import android.content.Context
import kotlinx.coroutines.sync.Mutex
import ua.calralia.book_story.data.repository.SyncResult
import ua.calralia.book_story.data.settings.SettingsManager
import ua.calralia.book_story.domain.use_case.sync.SyncFromKDriveUseCase

/**
 * One sync at a time, whether the worker or the Sync now row asks: a successful sync records its
 * time and then lets retention remove the old issues.
 */
class KDriveAutoSync(
    private val context: Context,
    private val syncFromKDrive: SyncFromKDriveUseCase,
    private val settings: SettingsManager,
    private val retention: IssueRetention
) {
    private val running = Mutex()

    /** Null when a sync is already running. */
    suspend fun syncNow(): Result<SyncResult>? {
        if (!running.tryLock()) return null
        try {
            val result = syncFromKDrive.execute()
            if (result.isSuccess) {
                settings.lastSync.update(System.currentTimeMillis())
                runCatching { retention.run() }
            }
            return result
        } finally {
            // Unlocking in finally frees the mutex even when the sync throws or the coroutine is
            // cancelled.
            running.unlock()
        }
    }
}
