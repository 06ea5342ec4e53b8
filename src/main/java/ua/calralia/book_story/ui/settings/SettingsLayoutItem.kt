/*
 * Draws one settings entry as a column: an optional divider, then a clickable row with a
 * primary-tinted icon and a title above a muted description. The divider and the row share the 18
 * dp horizontal inset, so their edges line up.
 */
package ua.calralia.book_story.ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** One row of the Settings list: icon, title and description; rows after the first get a divider. */
@Composable
fun SettingsLayoutItem(
    index: Int,
    icon: ImageVector,
    title: String,
    description: String,
    onClick: () -> Unit
) {
    Column(Modifier.fillMaxWidth()) {
        // Only index 0 skips the divider, so n rows show n − 1 dividers between them.
        if (index > 0) {
            HorizontalDivider(Modifier.padding(horizontal = 18.dp))
        }
        // clickable comes before padding, so the padded area takes taps and shows the ripple too.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .padding(horizontal = 18.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // No content description: the title beside it already names the row.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            // Same 18 dp as the side padding.
            Spacer(Modifier.width(18.dp))
            Column {
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleMedium,
                    color = MaterialTheme.colorScheme.onSurface
                )
                // The smaller style and onSurfaceVariant colour set the description apart below
                // the title.
                Text(
                    text = description,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
    }
}
