/*
 * A slider from 1 to 24 hours stores the sync interval and reschedules right away. When sync is
 * off, the same call cancels the work instead, so moving the slider never starts syncing.
 */
package ua.calralia.book_story.ui.settings.sync.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import ua.calralia.book_story.R
import ua.calralia.book_story.ui.common.components.settings.SliderWithTitle
import ua.calralia.book_story.ui.common.helpers.LocalSettings

@Composable
fun SyncIntervalOption() {
    val settings = LocalSettings.current
    val context = LocalContext.current

    SliderWithTitle(
        value = settings.syncInterval.value to "h",
        fromValue = 1,
        toValue = 24,
        title = stringResource(R.string.sync_interval),
        onValueChange = { hours ->
            settings.syncInterval.value = hours
            scheduleSync(context, settings.syncEnabled.value, hours.toLong())
        }
    )
}
