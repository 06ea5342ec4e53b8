/*
 * Shows the add dialog while the dialog key equals BrowseModel.ADD and turns its parts into
 * BrowseEvents: row taps become OnSelectAddDialog, the action becomes OnActionAddDialog carrying
 * the context, and dismissal becomes OnDismissDialog. Which books are ticked lives in
 * selectedBooksAddDialog, so a row's mark changes only when the caller passes an updated list.
 */
package ua.calralia.book_story.ui.browse

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ua.calralia.book_story.R
import ua.calralia.book_story.domain.model.file.NullableBook
import ua.calralia.book_story.presentation.browse.BrowseEvent
import ua.calralia.book_story.presentation.browse.BrowseModel
import ua.calralia.book_story.presentation.browse.SelectableNullableBook
import ua.calralia.book_story.ui.common.components.common.CircularCheckbox
import ua.calralia.book_story.ui.common.components.common.StyledText
import ua.calralia.book_story.ui.common.components.dialog.Dialog

/**
 * The add dialog: the books read from the selected files, each checked to be added. A file that
 * could not be read shows with a warning and cannot be checked.
 */
@Composable
fun BrowseDialog(
    dialog: String?,
    loadingAddDialog: Boolean,
    selectedBooksAddDialog: List<SelectableNullableBook>,
    dismissDialog: (BrowseEvent.OnDismissDialog) -> Unit,
    selectAddDialog: (BrowseEvent.OnSelectAddDialog) -> Unit,
    actionAddDialog: (BrowseEvent.OnActionAddDialog) -> Unit
) {
    if (dialog != BrowseModel.ADD) return
    // LocalContext can only be read during composition, so it is captured here for the action
    // lambda, which runs later on a click.
    val context = LocalContext.current
    // The action stays disabled while loading and while no book is ticked: with three rows and
    // none selected, or with an empty list, any returns false and the button is off.
    Dialog(
        icon = Icons.Filled.Add,
        title = stringResource(R.string.browse_add_dialog_title),
        description = stringResource(
            if (loadingAddDialog) R.string.browse_add_dialog_loading else R.string.browse_add_dialog_description
        ),
        withDivider = true,
        actionEnabled = !loadingAddDialog && selectedBooksAddDialog.any { it.selected },
        actionText = stringResource(R.string.browse_add_dialog_action),
        onDismiss = { dismissDialog(BrowseEvent.OnDismissDialog) },
        onAction = { actionAddDialog(BrowseEvent.OnActionAddDialog(context)) },
        withContent = true
    ) {
        // The spinner is its own first item and the rows still follow it, so books already in the
        // list show under it while loading.
        if (loadingAddDialog) {
            item {
                CircularProgressIndicator(Modifier.padding(16.dp))
            }
        }
        items(selectedBooksAddDialog) { book ->
            val data = book.data
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = data is NullableBook.NotNull) {
                        // The click is enabled only for NotNull data, so this lambda never runs
                        // for a Null file and the cast holds.
                        selectAddDialog(BrowseEvent.OnSelectAddDialog(data as NullableBook.NotNull))
                    }
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                when (data) {
                    is NullableBook.NotNull -> CircularCheckbox(checked = book.selected)
                    is NullableBook.Null -> Icon(
                        Icons.Filled.Warning,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.error
                    )
                }
                Spacer(Modifier.width(12.dp))
                // This when is an expression with no else, so it compiles only because NotNull and
                // Null cover every NullableBook; a new case has to be handled here and in the when
                // above. A Null file shows the error string filled with its fileName.
                StyledText(
                    text = when (data) {
                        is NullableBook.NotNull -> data.book.title
                        is NullableBook.Null -> stringResource(R.string.browse_add_dialog_error, data.fileName)
                    },
                    style = MaterialTheme.typography.bodyMedium,
                    maxLines = 2
                )
            }
        }
    }
}
