/*
 * Shows a settings row with a shortened preview of the sync share link and edits the link through
 * a text-field dialog that saves via setShareLink.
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

@Composable
fun SyncShareLinkOption() {
    val settings = LocalSettingsManager.current
    var showDialog by remember { mutableStateOf(false) }
    val shareLink = settings.shareLink.collectAsState()

    TextSettingOption(
        title = stringResource(R.string.sync_share_link_title),
        description = if (shareLink.isBlank()) {
            stringResource(R.string.sync_share_link_required)
        } else {
            // Keeps the text after the last slash (or the whole string if there is no slash), then
            // at most its last 12 characters. For example, folder/abcdefghijklmnop gives
            // efghijklmnop..., and a link ending in a slash shows only the dots.
            shareLink.substringAfterLast("/", shareLink).takeLast(12) + "..."
        },
        onClick = { showDialog = true },
    )

    if (showDialog) {
        DialogWithTextField(
            value = settings.shareLink.value,
            onDismiss = { showDialog = false },
            onConfirm = { settings.setShareLink(it) },
        )
    }
}
