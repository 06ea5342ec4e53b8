package ua.calralia.book_story.ui.browse

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ua.calralia.book_story.R
import ua.calralia.book_story.presentation.browse.BrowseEvent
import ua.calralia.book_story.presentation.browse.BrowseModel
import ua.calralia.book_story.presentation.browse.model.BrowseLayout
import ua.calralia.book_story.presentation.browse.model.BrowseSortOrder
import ua.calralia.book_story.ui.common.components.settings.ChipsWithTitle
import ua.calralia.book_story.ui.common.components.settings.SegmentedButtonWithTitle
import ua.calralia.book_story.ui.common.helpers.LocalSettingsManager
import ua.calralia.book_story.ui.common.model.ListItem
import ua.calralia.book_story.core.data.ExtensionsData

/**
 * The filter sheet: the Browse settings for sort order (a second tap on the chosen order turns
 * the direction), the file extensions shown and the layout.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BrowseBottomSheet(
    bottomSheet: String?,
    dismissBottomSheet: (BrowseEvent.OnDismissBottomSheet) -> Unit
) {
    if (bottomSheet != BrowseModel.FILTER) return
    val settings = LocalSettingsManager.current
    val sortOrder = settings.browseSortOrder.collectAsState()
    val descending = settings.browseSortOrderDescending.collectAsState()
    val extensions = settings.browseIncludedFilterItems.collectAsState()
    val layout = settings.browseLayout.collectAsState()
    val sortTitles = listOf(
        R.string.browse_sort_name,
        R.string.browse_sort_file_format,
        R.string.browse_sort_last_modified,
        R.string.browse_sort_file_size
    ).map { stringResource(it) }

    ModalBottomSheet(onDismissRequest = { dismissBottomSheet(BrowseEvent.OnDismissBottomSheet) }) {
        ChipsWithTitle(
            title = stringResource(
                if (descending) R.string.browse_sort_descending else R.string.browse_sort_ascending
            ),
            chips = BrowseSortOrder.entries.map { ListItem(it, sortTitles[it.ordinal], it == sortOrder) },
            onClick = {
                if (it.item == sortOrder) settings.browseSortOrderDescending.update(!descending)
                else settings.browseSortOrder.update(it.item)
            }
        )
        ChipsWithTitle(
            title = stringResource(R.string.browse_filter_extensions),
            chips = ExtensionsData.extensions.map { ListItem(it, ".$it", it in extensions) },
            onClick = {
                settings.browseIncludedFilterItems.update(
                    if (it.selected) extensions - it.item else extensions + it.item
                )
            }
        )
        SegmentedButtonWithTitle(
            modifier = Modifier.padding(bottom = 24.dp),
            title = stringResource(R.string.browse_layout),
            buttons = BrowseLayout.entries.map {
                ListItem(
                    it,
                    stringResource(if (it == BrowseLayout.LIST) R.string.browse_layout_list else R.string.browse_layout_grid),
                    it == layout
                )
            },
            onClick = { settings.browseLayout.update(it.item) }
        )
    }
}
