/*
 * Adds a titled subcategory to a lazy list with four items in a fixed order: layout, grid size,
 * title position and progress. Each option is its own lazy item, so moving an item call moves that
 * row on screen. The title is SettingsComposable(25), cast without a check to a composable
 * returning text.
 */
package ua.calralia.book_story.ui.settings.library.display

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.ui.settings.SettingsComposable
import ua.calralia.book_story.ui.settings.SettingsSubcategory
import ua.calralia.book_story.ui.settings.library.display.components.LibraryGridSizeOption
import ua.calralia.book_story.ui.settings.library.display.components.LibraryLayoutOption
import ua.calralia.book_story.ui.settings.library.display.components.LibraryShowProgressOption
import ua.calralia.book_story.ui.settings.library.display.components.LibraryTitlePositionOption

/** Layout, grid size, title position and progress of the Library's books. */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.LibraryDisplaySubcategory() {
    SettingsSubcategory(title = SettingsComposable(25) as @Composable () -> String) {
        item { LibraryLayoutOption() }
        item { LibraryGridSizeOption() }
        item { LibraryTitlePositionOption() }
        item { LibraryShowProgressOption() }
    }
}
