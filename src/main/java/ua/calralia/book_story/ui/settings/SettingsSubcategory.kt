/*
 * Adds a titled group of items to a LazyColumn: a header item, the items content adds, then a
 * divider item unless showDivider is false. As a LazyListScope extension it runs in the list
 * builder, and title is read only when the header item composes.
 */
package ua.calralia.book_story.ui.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A titled group of settings rows in a settings list, closed by a divider unless it is the last. */
fun LazyListScope.SettingsSubcategory(
    title: @Composable () -> String,
    showDivider: Boolean = true,
    content: LazyListScope.() -> Unit
) {
    item {
        Text(
            text = title(),
            modifier = Modifier.padding(start = 18.dp, end = 18.dp, top = 16.dp, bottom = 4.dp),
            style = MaterialTheme.typography.labelLarge,
            color = MaterialTheme.colorScheme.primary
        )
    }
    // Runs in the same scope, so its items sit between the header and the divider.
    content()
    if (showDivider) {
        item { HorizontalDivider(Modifier.padding(vertical = 8.dp)) }
    }
}
