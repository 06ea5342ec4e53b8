/*
 * Builds the app's standard AlertDialog from flags. The body slot is put together from the
 * optional description, divider and lazy item list. The confirm button appears only when an
 * enabled state is given. Cancel and a tap outside both go to onDismiss.
 */
package ua.calralia.book_story.ui.common.components.dialog

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import ua.calralia.book_story.R

/**
 * The app's plain dialog: an icon, a title, a description, optional [items] below it and an
 * action button. A null [actionEnabled] shows no action button; a false one shows it disabled.
 */
@Composable
fun Dialog(
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    title: String,
    description: String? = null,
    withDivider: Boolean = false,
    actionEnabled: Boolean?,
    actionText: String? = null,
    onDismiss: () -> Unit,
    onAction: () -> Unit = {},
    withContent: Boolean = false,
    items: LazyListScope.() -> Unit = {}
) {
    // icon?.let wraps the vector in a slot lambda only when one is given, so a null icon passes
    // null and no icon is drawn.
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier,
        icon = icon?.let { { Icon(it, contentDescription = null) } },
        title = { Text(title) },
        text = if (description == null && !withContent) null else {
            {
                // Reached only when there is a description or content, so withDivider on its own
                // (no description, withContent false) shows nothing.
                Column {
                    if (description != null) Text(description)
                    if (withDivider) HorizontalDivider()
                    // items is ignored unless withContent is true, even when the caller passes a
                    // non-empty block.
                    if (withContent) LazyColumn(content = items)
                }
            }
        },
        confirmButton = {
            if (actionEnabled != null) {
                // This button does not call onDismiss, so closing the dialog after the action is
                // up to onAction.
                TextButton(onClick = onAction, enabled = actionEnabled) {
                    Text(actionText ?: stringResource(R.string.dialog_ok))
                }
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.dialog_cancel))
            }
        }
    )
}
