package ua.calralia.book_story.ui.library

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import ua.calralia.book_story.R
import ua.calralia.book_story.presentation.library.LibraryEvent
import ua.calralia.book_story.ui.common.components.common.StyledText

/** A confirmation about the [selectedItemsCount] selected books, titled [title]. */
@Composable
fun LibraryDialog(
    title: String,
    selectedItemsCount: Int,
    dismissDialog: (LibraryEvent.OnDismissDialog) -> Unit,
    actionDialog: (LibraryEvent.OnActionDeleteDialog) -> Unit,
) {
    AlertDialog(
        onDismissRequest = { dismissDialog(LibraryEvent.OnDismissDialog) },
        title = { StyledText(title) },
        text = {
            StyledText(pluralStringResource(R.plurals.library_delete_dialog_text, selectedItemsCount, selectedItemsCount))
        },
        confirmButton = {
            TextButton(onClick = { actionDialog(LibraryEvent.OnActionDeleteDialog) }) {
                StyledText(stringResource(R.string.library_delete))
            }
        },
        dismissButton = {
            TextButton(onClick = { dismissDialog(LibraryEvent.OnDismissDialog) }) {
                StyledText(stringResource(R.string.library_cancel))
            }
        }
    )
}
