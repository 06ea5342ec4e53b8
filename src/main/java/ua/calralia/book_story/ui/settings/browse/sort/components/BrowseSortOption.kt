/*
 * Shows Browse's sort orders as rows and edits two stored settings: the chosen order and its
 * direction. BrowseSortOption hands its LazyListScope to SwitchLambda(3). Each
 * BrowseSortOptionItem reads both settings on composition and writes exactly one of them per tap.
 */
package ua.calralia.book_story.ui.settings.browse.sort.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.about.ui.SwitchLambda
import ua.calralia.book_story.R
import ua.calralia.book_story.presentation.browse.model.BrowseSortOrder
import ua.calralia.book_story.ui.common.helpers.LocalSettingsManager
import ua.calralia.book_story.ui.settings.SettingsSortItem

/** One row per order of Browse's files; the chosen one again turns the direction. */
fun LazyListScope.BrowseSortOption() {
    SwitchLambda(3)(this)
}

/**
 * A row for one order. Tapping the order already chosen flips descending; tapping another one
 * picks it and keeps the current direction. For example, NAME descending followed by a tap on
 * FILE_SIZE gives FILE_SIZE descending.
 */
@Composable
fun BrowseSortOptionItem(entry: BrowseSortOrder) {
    val settingsManager = LocalSettingsManager.current
    val sortOrder = settingsManager.browseSortOrder.observe()
    val descending = settingsManager.browseSortOrderDescending.observe()

    SettingsSortItem(
        title = stringResource(
            when (entry) {
                BrowseSortOrder.NAME -> R.string.sort_name
                BrowseSortOrder.FILE_FORMAT -> R.string.sort_file_format
                BrowseSortOrder.LAST_MODIFIED -> R.string.sort_last_modified
                BrowseSortOrder.FILE_SIZE -> R.string.sort_file_size
            }
        ),
        selected = entry == sortOrder,
        descending = descending,
        onClick = {
            if (entry == sortOrder) {
                settingsManager.browseSortOrderDescending.update(!descending)
            } else {
                settingsManager.browseSortOrder.update(entry)
            }
        }
    )
}
