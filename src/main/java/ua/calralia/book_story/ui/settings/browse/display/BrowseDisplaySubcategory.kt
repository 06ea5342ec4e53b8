/*
 * Adds a titled subcategory to a lazy list with two items, the layout choice and then the
 * grid-size choice. It extends LazyListScope, so it can only be called from a lazy list's content
 * block, and its title is an unchecked cast to a composable returning text.
 */
package ua.calralia.book_story.ui.settings.browse.display

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.compose.ComposeLambda
import ua.calralia.book_story.ui.settings.browse.display.components.BrowseGridSizeOption
import ua.calralia.book_story.ui.settings.browse.display.components.BrowseLayoutOption
import ua.calralia.book_story.ui.settings.SettingsSubcategory

/** Layout and grid size of Browse's files. */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.BrowseDisplaySubcategory() {
    SettingsSubcategory(title = ComposeLambda(19) as @Composable () -> String) {
        item { BrowseLayoutOption() }
        item { BrowseGridSizeOption() }
    }
}
