/*
 * Draws one tappable About entry as a full-width column: a title and, when one is given, a muted
 * description under it.
 */
package ua.calralia.book_story.ui.about

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** One About row: [title], an optional [description] under it; a tap runs [onClick]. */
@Composable
fun AboutItem(
    modifier: Modifier = Modifier,
    title: String,
    description: String?,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // clickable comes before padding, so the 18dp by 16dp padding is part of the tap and ripple
    // area; with enabled false the row still draws but ignores taps.
    Column(
        modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 18.dp, vertical = 16.dp)
    ) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        // A null description draws nothing, leaving just the title with no empty second line.
        if (description != null) {
            Text(
                description,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
