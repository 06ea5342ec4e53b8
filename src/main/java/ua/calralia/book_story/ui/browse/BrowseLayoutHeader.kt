/*
 * Draws a folder header row: the folder path in the primary label style, filling the free width,
 * and at the end a star button that reports taps to onPinClick. The pinned flag only switches the
 * star's look and description; the toggling itself is left to the caller.
 */
package ua.calralia.book_story.ui.browse

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ua.calralia.book_story.R
import ua.calralia.book_story.ui.common.components.common.IconButton
import ua.calralia.book_story.ui.common.components.common.StyledText

/** A folder's header: its path and a pin button; a pinned folder's files come first. */
@Composable
fun BrowseLayoutHeader(
    header: String,
    pinned: Boolean,
    onPinClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 18.dp, end = 6.dp, top = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all the width the button leaves, so a long path takes up to
        // two lines without pushing the star off the row.
        StyledText(
            text = header,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.labelLarge.copy(color = MaterialTheme.colorScheme.primary),
            maxLines = 2
        )
        // This is the project's IconButton, which takes a string resource id. When pinned it shows
        // a filled star in primary with the unpin description; otherwise an outlined star in
        // onSurfaceVariant with the pin description.
        IconButton(
            icon = if (pinned) Icons.Filled.Star else Icons.Outlined.Star,
            contentDescription = if (pinned) R.string.browse_unpin_content_desc
            else R.string.browse_pin_content_desc,
            color = if (pinned) MaterialTheme.colorScheme.primary
            else MaterialTheme.colorScheme.onSurfaceVariant,
            onClick = onPinClick
        )
    }
}
