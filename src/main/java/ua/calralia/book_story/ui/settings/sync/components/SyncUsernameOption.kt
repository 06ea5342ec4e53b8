/*
 * Shows the sync user name as a tappable row and edits it in a text dialog. The row shows the
 * stored name, or a placeholder string when it is blank. A tap opens the dialog through the
 * remembered showDialog; the dialog starts from the stored name, and confirming stores the input
 * trimmed, so " reader " becomes "reader".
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
import ua.calralia.book_story.ui.common.helpers.LocalSettingsManager

/** The WebDAV user name. */
@Composable
fun SyncUsernameOption() {
    val settings = LocalSettingsManager.current
    var showDialog by remember { mutableStateOf(false) }
    val username = settings.syncUsername.collectAsState()

    TextSettingOption(
        title = stringResource(R.string.sync_username_title),
        description = username.ifBlank { stringResource(R.string.sync_username_empty) },
        onClick = { showDialog = true }
    )

    // showDialog lives in remember, so an open dialog is dropped if this row leaves composition.
    if (showDialog) {
        DialogWithTextField(
            value = username,
            titleRes = R.string.sync_username_title,
            onDismiss = { showDialog = false },
            onConfirm = { settings.syncUsername.update(it.trim()) }
        )
    }
}
