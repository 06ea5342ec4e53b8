/*
 * One icon button with a vertical more icon and a spoken label; it only calls onClick, so what
 * opens is up to the caller.
 */
package ua.calralia.book_story.ui.navigator

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ua.calralia.book_story.R

/** The top bar's menu button; it opens the navigator bottom sheet. */
@Composable
fun NavigatorIconButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(
            imageVector = Icons.Default.MoreVert,
            contentDescription = stringResource(R.string.more_content_desc)
        )
    }
}
