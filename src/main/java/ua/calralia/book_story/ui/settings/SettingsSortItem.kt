/*
 * Draws one clickable sort row: a 24 dp leading slot with an arrow when selected, or an empty
 * spacer of the same size when not, then the title, primary-coloured when selected. The row only
 * reports the tap; changing the order or its direction is left to onClick.
 */
package ua.calralia.book_story.ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.material.icons.outlined.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One sort order in a settings list. The chosen one shows its direction (down for descending);
 * tapping it again turns the direction.
 */
@Composable
fun SettingsSortItem(
    title: String,
    selected: Boolean,
    descending: Boolean,
    onClick: () -> Unit
) {
    // Padding sits inside clickable, so the whole row is the tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 18.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Example: selected and descending gives the down arrow, selected and ascending the up
        // arrow; unselected shows no arrow, whatever descending holds.
        if (selected) {
            Icon(
                imageVector = if (descending) Icons.Outlined.KeyboardArrowDown else Icons.Outlined.KeyboardArrowUp,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        } else {
            // Keeps titles aligned whether or not a row has the arrow.
            Spacer(Modifier.size(24.dp))
        }
        Spacer(Modifier.width(16.dp))
        Text(
            text = title,
            style = MaterialTheme.typography.bodyLarge,
            color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
        )
    }
}
