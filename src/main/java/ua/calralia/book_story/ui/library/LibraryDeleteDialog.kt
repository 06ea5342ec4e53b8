package ua.calralia.book_story.ui.library

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ua.calralia.book_story.R
import ua.calralia.book_story.presentation.library.LibraryEvent

/** Asks before the selected books are deleted. */
@Composable
fun LibraryDeleteDialog(
    selectedItemsCount: Int,
    dismissDialog: (LibraryEvent.OnDismissDialog) -> Unit,
    actionDeleteDialog: (LibraryEvent.OnActionDeleteDialog) -> Unit,
) {
    LibraryDialog(
        stringResource(R.string.library_delete_dialog_title),
        selectedItemsCount,
        dismissDialog,
        actionDeleteDialog
    )
}
