/*
 * Builds the Library settings screen as one lazy list with the given scroll state and padding. It
 * first runs whatever SettingsMappingLambda(4) adds when called with the list scope. It then adds
 * a sort subcategory, titled by SettingsComposable(3), that holds a single LibrarySortOption item.
 */
package ua.calralia.book_story.ui.settings.library

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.SettingsMappingLambda
import app.ui.settings.SettingsComposable
import ua.calralia.book_story.ui.settings.SettingsSubcategory
import ua.calralia.book_story.ui.settings.library.sort.components.LibrarySortOption

/** Settings ▸ Library: how the Library shows its books, then their order. */
@Suppress("UNCHECKED_CAST")
@Composable
fun LibrarySettingsLayout(
    listState: LazyListState,
    paddingValues: PaddingValues
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = paddingValues
    ) {
        (SettingsMappingLambda(4) as (Any) -> Any)(this)
        // This is the last subcategory on the screen, so no divider is drawn after it.
        SettingsSubcategory(
            title = SettingsComposable(3) as @Composable () -> String,
            showDivider = false
        ) {
            item { LibrarySortOption() }
        }
    }
}
