/*
 * Shows the Browse filter sheet only while the bottomSheet key equals BrowseModel.FILTER. Its body
 * is a scrolling list of the sort, file-type, layout and grid-size options.
 */
package ua.calralia.book_story.ui.browse

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ua.calralia.book_story.presentation.browse.BrowseEvent
import ua.calralia.book_story.presentation.browse.BrowseModel
import ua.calralia.book_story.ui.settings.browse.display.components.BrowseGridSizeOption
import ua.calralia.book_story.ui.settings.browse.display.components.BrowseLayoutOption
import ua.calralia.book_story.ui.settings.browse.filter.components.BrowseFilterOption
import ua.calralia.book_story.ui.settings.browse.sort.components.BrowseSortOption

/** The filter sheet: the Browse settings for sort order, file types and layout, at hand. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BrowseBottomSheet(
    bottomSheet: String?,
    dismissBottomSheet: (BrowseEvent.OnDismissBottomSheet) -> Unit
) {
    // Null or any other key returns before anything is composed, so the sheet goes away as soon as
    // the caller's key changes.
    if (bottomSheet != BrowseModel.FILTER) return
    // A swipe down or a tap outside only sends OnDismissBottomSheet; removing the sheet is left to
    // the caller clearing bottomSheet.
    ModalBottomSheet(onDismissRequest = { dismissBottomSheet(BrowseEvent.OnDismissBottomSheet) }) {
        LazyColumn(Modifier.padding(bottom = 24.dp)) {
            // These two are called directly in the list's scope, which is not composable, so they
            // add their own items. The layout and grid-size options are single composables, so
            // each is wrapped in item.
            BrowseSortOption()
            BrowseFilterOption()
            item { BrowseLayoutOption() }
            item { BrowseGridSizeOption() }
        }
    }
}
