/*
 * A switch flips the stored sync flag and at once schedules or cancels the periodic background
 * sync, using the stored interval in hours, through scheduleSync, which the interval slider also
 * calls.
 */
package ua.calralia.book_story.ui.settings.sync.components

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.work.ExistingPeriodicWorkPolicy
import ua.calralia.book_story.R
import ua.calralia.book_story.data.worker.KDriveSyncWorker
import ua.calralia.book_story.ui.common.components.settings.SwitchWithTitle
import ua.calralia.book_story.ui.common.helpers.LocalSettings

@Composable
fun SyncEnabledOption() {
    val settings = LocalSettings.current
    val context = LocalContext.current
    val enabled = settings.syncEnabled.value

    // The new value is the negation of the stored flag, so the schedule always matches what was
    // just saved.
    SwitchWithTitle(
        isChecked = enabled,
        title = stringResource(R.string.sync_enabled),
        description = stringResource(R.string.sync_enabled_description),
        onCheck = {
            val newValue = !settings.syncEnabled.value
            settings.syncEnabled.value = newValue
            scheduleSync(context, newValue, settings.syncInterval.value.toLong())
        }
    )
}

// Zapnuté a s kladným intervalom => naplánuj periodickú synchronizáciu, inak ju zruš
fun scheduleSync(
    context: Context,
    enabled: Boolean,
    interval: Long
) {
    // UPDATE keeps an already enqueued periodic job and updates its spec. An interval of zero
    // cancels the job even when sync is enabled: (true, 6) schedules with six hours, while (true,
    // 0) cancels.
    if (enabled && interval > 0L) KDriveSyncWorker.schedule(
        context = context,
        intervalHours = interval,
        policy = ExistingPeriodicWorkPolicy.UPDATE
    )
    else KDriveSyncWorker.cancel(context)
}
