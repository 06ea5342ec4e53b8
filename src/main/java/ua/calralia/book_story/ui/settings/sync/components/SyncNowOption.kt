/*
 * Renders a settings row that starts a sync when tapped, and shows the sync's progress and
 * outcome. It reads sync status from the injected SyncModel's uiState and the last sync time from
 * the settings manager in the composition. Tapping calls syncNow. While uiState.isSyncing is true,
 * the row is disabled, the title switches to its progress text and a spinner appears at the end.
 * The summary line shows the model's last result message in place of the stored sync time whenever
 * there is one.
 */
package ua.calralia.book_story.ui.settings.sync.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ua.calralia.book_story.R
import ua.calralia.book_story.presentation.settings.SyncModel
import ua.calralia.book_story.ui.common.components.common.StyledText
import ua.calralia.book_story.ui.common.helpers.LocalSettingsManager

@Composable
fun SyncNowOption(
    model: SyncModel = hiltViewModel(),
) {
    val settings = LocalSettingsManager.current
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val lastSync = settings.lastSync.collectAsState()

    // Disabling the click while isSyncing stops a second tap from calling syncNow again before the
    // running sync finishes.
    Row(
        modifier = Modifier
            .clickable(enabled = !uiState.isSyncing) { model.syncNow() }
            .padding(horizontal = 18.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the text column all the leftover width, which pushes the spinner to the
        // right edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            StyledText(
                text = stringResource(
                    id = if (uiState.isSyncing) R.string.sync_now_progress else R.string.sync_now_title
                ),
                style = MaterialTheme.typography.titleMedium.copy(color = MaterialTheme.colorScheme.primary)
            )

            Spacer(modifier = Modifier.height(2.dp))

            // A result message from the model comes first. Otherwise 0 means no sync is recorded,
            // and any other value is read by Date as epoch milliseconds and shown in the device
            // locale as day, short month and 24-hour time.
            val summary = uiState.lastResultMessage ?: if (lastSync == 0L) {
                stringResource(R.string.sync_now_never)
            } else {
                stringResource(
                    R.string.sync_now_last,
                    SimpleDateFormat("dd MMM HH:mm", Locale.getDefault()).format(Date(lastSync))
                )
            }
            StyledText(
                text = summary,
                style = MaterialTheme.typography.bodySmall.copy(color = MaterialTheme.colorScheme.onSurfaceVariant)
            )
        }

        if (uiState.isSyncing) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                strokeWidth = 2.dp
            )
        }
    }
}
