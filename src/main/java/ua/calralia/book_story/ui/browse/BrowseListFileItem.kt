/*
 * Fills a Row with one file's content: a 40dp rounded badge, a 16dp gap, then a column with the
 * file name over a line of size and date. It is a RowScope extension because the column's weight
 * needs the enclosing row, so callers must place it inside a Row.
 */
package ua.calralia.book_story.ui.browse

import android.text.format.DateFormat
import android.text.format.Formatter
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import ua.calralia.book_story.presentation.browse.model.SelectableFile
import ua.calralia.book_story.ui.common.components.common.StyledText

/** A file row's content: a format badge (a check when selected), its name, size and date. */
@Composable
fun RowScope.BrowseListFileItem(file: SelectableFile) {
    val context = LocalContext.current
    // A selected file shows a check in onPrimary on a primary square. Any other file shows its
    // upper-cased extension on surfaceContainerHigh, so epub becomes EPUB.
    Box(
        modifier = Modifier
            .size(40.dp)
            .background(
                if (file.selected) MaterialTheme.colorScheme.primary
                else MaterialTheme.colorScheme.surfaceContainerHigh,
                RoundedCornerShape(10.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        if (file.selected) {
            Icon(Icons.Filled.Check, contentDescription = null, tint = MaterialTheme.colorScheme.onPrimary)
        } else {
            StyledText(file.extension.uppercase(), style = MaterialTheme.typography.labelSmall)
        }
    }
    Spacer(Modifier.width(16.dp))
    // weight(1f) lets the text column take the width the badge and spacer leave, so long names
    // wrap inside it.
    Column(Modifier.weight(1f)) {
        StyledText(file.name, style = MaterialTheme.typography.bodyLarge, maxLines = 2)
        // formatShortFileSize gives a short, localised size, and getDateFormat gives the user's
        // date-only format. They are joined by a middle dot, giving a size such as 2.1 MB, then
        // the date, on one line.
        StyledText(
            Formatter.formatShortFileSize(context, file.size) + " · " +
                DateFormat.getDateFormat(context).format(file.lastModified),
            style = MaterialTheme.typography.bodySmall.copy(
                color = MaterialTheme.colorScheme.onSurfaceVariant
            ),
            maxLines = 1
        )
    }
}
