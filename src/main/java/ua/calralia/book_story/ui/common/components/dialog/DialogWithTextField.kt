/*
 * Holds an editable copy of the given value in saveable state and shows it in a single-line field.
 * On confirm it passes the edited text out and then dismisses; cancel or a tap outside drops the
 * edits.
 */
package ua.calralia.book_story.ui.common.components.dialog

import androidx.annotation.StringRes
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import ua.calralia.book_story.R

/** Edits one line of text; confirming hands the text to [onConfirm] and closes the dialog. */
@Composable
fun DialogWithTextField(
    value: String,
    @StringRes titleRes: Int = R.string.dialog_text_field_title,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit
) {
    // rememberSaveable seeds from value only on first composition and keeps the edit across
    // recreation. A later change to value is not picked up while the dialog is shown.
    var text by rememberSaveable { mutableStateOf(value) }

    // The confirm button calls onConfirm before onDismiss, so the caller receives the text while
    // the dialog is still composed.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(titleRes)) },
        text = {
            OutlinedTextField(
                value = text,
                onValueChange = { text = it },
                singleLine = true
            )
        },
        confirmButton = {
            TextButton(onClick = {
                onConfirm(text)
                onDismiss()
            }) {
                Text(stringResource(R.string.dialog_ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.dialog_cancel))
            }
        }
    )
}
