/*
 * Shows a settings row for the sync password and opens a text-field dialog to edit it, saving the
 * confirmed text through the settings manager's setPassword.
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
fun SyncPasswordOption() {
    val settings = LocalSettingsManager.current
    var showDialog by remember { mutableStateOf(false) }
    val password = settings.password.collectAsState()

    // The password is never shown: a blank one reads as three dots and any other as exactly eight
    // bullets, so its real length is not revealed.
    TextSettingOption(
        title = stringResource(R.string.sync_password_title),
        description = if (password.isBlank()) "..." else "•".repeat(8),
        onClick = { showDialog = true },
    )

    if (showDialog) {
        DialogWithTextField(
            value = settings.password.value,
            onDismiss = { showDialog = false },
            onConfirm = { settings.setPassword(it) },
        )
    }
}
