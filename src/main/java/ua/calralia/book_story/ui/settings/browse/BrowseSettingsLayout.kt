/*
 * Builds the Browse settings screen as one lazy list that fills the screen, scrolls with the given
 * state and insets its content by the given padding. Content is added in a fixed order: first
 * whatever LambdaSwitch(21) adds, then the filter subcategory, then the sort subcategory. The two
 * titles are unchecked casts to composables that return text, which is why the warning is
 * suppressed.
 */
package ua.calralia.book_story.ui.settings.browse

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.ComposeLambda
import app.lambdas.LambdaSwitch
import app.ui.LambdaDispatcher
import ua.calralia.book_story.ui.settings.SettingsSubcategory
import ua.calralia.book_story.ui.settings.browse.filter.components.BrowseFilterOption
import ua.calralia.book_story.ui.settings.browse.sort.components.BrowseSortOption

/** Settings ▸ Browse: scanned folders, display, the file-type filter and the sort order. */
@Suppress("UNCHECKED_CAST")
@Composable
fun BrowseSettingsLayout(
    listState: LazyListState,
    paddingValues: PaddingValues
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = paddingValues
    ) {
        // Called with this LazyListScope, so its rows land before the filter subcategory.
        LambdaSwitch(21)(this)
        SettingsSubcategory(title = ComposeLambda(22) as @Composable () -> String) {
            BrowseFilterOption()
        }
        // No divider is drawn after this last subcategory.
        SettingsSubcategory(title = LambdaDispatcher(0) as @Composable () -> String, showDivider = false) {
            BrowseSortOption()
        }
    }
}
