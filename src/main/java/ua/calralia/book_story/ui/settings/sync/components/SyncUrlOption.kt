/*
 * Shows the sync url as a tappable row and edits it in a text dialog. The row shows the stored
 * url, or a placeholder string when it is blank. A tap sets the remembered showDialog; the dialog
 * starts from the stored url, and confirming stores the entered text trimmed.
 */
package ua.calralia.book_story.ui.settings.sync.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import ua.calralia.book_story.R
import ua.calralia.book_story.ui.common.components.dialog.DialogWithTextField
import ua.calralia.book_story.ui.common.helpers.LocalSettings

/** The WebDAV folder the issues are synced from. */
@Composable
fun SyncUrlOption() {
    val settings = LocalSettings.current
    var showDialog by remember { mutableStateOf(false) }
    val url = settings.syncUrl.value

    TextSettingOption(
        title = stringResource(R.string.sync_url_title),
        description = url.ifBlank { stringResource(R.string.sync_url_empty) },
        onClick = { showDialog = true }
    )

    if (showDialog) {
        // Trimming turns whitespace-only input into a blank url, which brings the placeholder back
        // on the row.
        DialogWithTextField(
            value = url,
            titleRes = R.string.sync_url_title,
            onDismiss = { showDialog = false },
            onConfirm = { settings.syncUrl.value = it.trim() }
        )
    }
}
