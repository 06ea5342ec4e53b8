/*
 * Draws a full-width settings row: a title in the medium title style over a smaller, muted
 * description, with the whole padded area clickable. Callers pass strings that are already
 * resolved, so the caller picks any placeholder for an empty value.
 */
package ua.calralia.book_story.ui.settings.sync.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ua.calralia.book_story.ui.common.components.common.StyledText

/** A settings row with a title and a line below it; a tap calls [onClick]. */
@Composable
fun TextSettingOption(
    title: String,
    description: String,
    onClick: () -> Unit
) {
    // clickable comes before padding in the chain, so the touch area includes the 18 dp and 12 dp
    // padding, not just the text.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 18.dp, vertical = 12.dp)
    ) {
        StyledText(
            text = title,
            style = MaterialTheme.typography.titleMedium.copy(color = MaterialTheme.colorScheme.onSurface)
        )
        Spacer(modifier = Modifier.height(2.dp))
        StyledText(
            text = description,
            style = MaterialTheme.typography.bodySmall.copy(color = MaterialTheme.colorScheme.onSurfaceVariant)
        )
    }
}
