/*
 * Shows the current retention period for issues and lets a tap cycle through retentionDayOptions.
 * The stored day count is first snapped to the nearest option, and that snapped value picks both
 * the label and the starting point of the cycle. The new value goes to SyncModel.keepDaysChanged
 * rather than being written to the settings here.
 */
package ua.calralia.book_story.ui.settings.sync.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import ua.calralia.book_story.R
import ua.calralia.book_story.data.worker.retentionDayOptions
import ua.calralia.book_story.presentation.settings.SyncModel
import ua.calralia.book_story.ui.common.components.common.StyledText
import ua.calralia.book_story.ui.common.helpers.LocalSettings
import kotlin.math.abs

/**
 * Taps wrap around: from the last option, the modulo gives index 0, so the cycle restarts at the
 * first option.
 */
@Composable
fun SyncKeepOption(model: SyncModel = hiltViewModel()) {
    // For a stored 20 where 7 and 30 are the closest options, the distances 13 and 10 select 30.
    // On equal distances, minByOrNull keeps the option that comes earlier in the list.
    val current = LocalSettings.current.issueRetentionDays.value
    // Uloženú hodnotu priradí k najbližšej ponúkanej možnosti
    val days = retentionDayOptions.minByOrNull { abs(it - current) }
        ?: 0
    // A tap moves on to the option after the snapped value.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { model.keepDaysChanged(retentionDayOptions[(retentionDayOptions.indexOf(days) + 1) % retentionDayOptions.size]) }
            .padding(horizontal = 18.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only 7, 30 and 90 have their own strings, and any other snapped value falls back to a
        // generic label.
        val periodLabel = when (days) {
            7 -> R.string.sync_keep_7
            30 -> R.string.sync_keep_30
            90 -> R.string.sync_keep_90
            else -> R.string.sync_keep_other
        }
        // The title and the chosen period are joined with an em dash into one line, shown above
        // the smaller description.
        StyledText(
            text = stringResource(R.string.sync_keep_title) + " — " + stringResource(periodLabel),
            style = MaterialTheme.typography.titleMedium.copy(
                color = MaterialTheme.colorScheme.onSurface
            )
        )
        Spacer(Modifier.height(2.dp))
        StyledText(
            text = stringResource(R.string.sync_keep_description),
            style = MaterialTheme.typography.bodySmall.copy(
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        )
    }
}
