/*
 * Shows one line of explanatory text under the folder list. It uses the small body style and the
 * muted on-surface-variant colour, padded 18 dp from the sides to line up with the rows above.
 */
package ua.calralia.book_story.ui.settings.browse.scan.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ua.calralia.book_story.R

/** How the scanned folders are used. */
@Composable
fun BrowseScanOptionNote() {
    Text(
        text = stringResource(R.string.browse_scan_note),
        modifier = Modifier.padding(horizontal = 18.dp, vertical = 8.dp),
        style = MaterialTheme.typography.bodySmall,
        color = MaterialTheme.colorScheme.onSurfaceVariant
    )
}
