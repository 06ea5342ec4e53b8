/*
 * Shows how much sync data is kept on the phone, as reported by SyncModel's onPhone state, along
 * with the count of local issues from the settings manager. The row is clickable only while that
 * local list is not empty, and a tap asks the model to refresh the phone figures through
 * refreshOnPhone. Until onPhone is loaded, the summary shows an ellipsis.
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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ua.calralia.book_story.R
import ua.calralia.book_story.presentation.settings.SyncModel
import ua.calralia.book_story.ui.common.components.common.StyledText
import ua.calralia.book_story.ui.common.helpers.LocalSettingsManager

@Composable
fun SyncStorageOption(
    model: SyncModel = hiltViewModel(),
) {
    val settings = LocalSettingsManager.current
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val local = settings.issues.collectAsState()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = local.isNotEmpty()) { model.refreshOnPhone() }
            .padding(horizontal = 18.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        StyledText(
            text = stringResource(R.string.sync_issues_pc_header),
            style = MaterialTheme.typography.titleMedium.copy(color = MaterialTheme.colorScheme.onSurface)
        )

        Spacer(modifier = Modifier.height(2.dp))

        val rows = uiState.onPhone
        StyledText(
            text = if (rows == null) {
                "…"
            } else {
                // Fills the summary with the issue count, the byte total made readable by
                // readableSize, and the kept count.
                stringResource(R.string.sync_storage_summary, rows.issues, rows.bytes.readableSize(), rows.kept)
            },
            style = MaterialTheme.typography.bodySmall.copy(color = MaterialTheme.colorScheme.onSurfaceVariant)
        )

        // The extra line with the local issue count and the retention note appears only when there
        // are local issues, the same condition that makes the row clickable.
        if (local.isNotEmpty()) {
            Spacer(modifier = Modifier.height(2.dp))
            StyledText(
                text = "${stringResource(R.string.sync_issues_local_header, local.size)} — ${stringResource(R.string.sync_issues_retention)}",
                style = MaterialTheme.typography.bodySmall.copy(color = MaterialTheme.colorScheme.primary)
            )
        }
    }
}

// Formats a byte count as KB (at least 1) or MB with one decimal.
private fun Long.readableSize(): String = when {
    this <= 0L -> "0 KB"
    // Sizes use decimal units of 1000: 500 bytes rounds up to 1 KB, 999_999 gives 999 KB, and
    // 2_500_000 gives 2.5 MB. The MB form is formatted with the default locale, so the decimal
    // mark may be a comma.
    this < 1_000_000L -> "${maxOf(1L, this / 1000)} KB"
    else -> String.format("%.1f MB", this / 1_000_000.0)
}
