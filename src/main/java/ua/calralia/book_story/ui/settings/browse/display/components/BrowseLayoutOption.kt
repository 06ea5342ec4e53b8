/*
 * Shows a segmented button with one segment per BrowseLayout entry, in declaration order. The
 * segment equal to the stored layout is marked, and a tap stores the tapped segment's entry.
 */
package ua.calralia.book_story.ui.settings.browse.display.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ua.calralia.book_story.R
import ua.calralia.book_story.presentation.browse.model.BrowseLayout
import ua.calralia.book_story.ui.common.components.settings.SegmentedButtonWithTitle
import ua.calralia.book_story.ui.common.helpers.LocalSettingsManager
import ua.calralia.book_story.ui.common.model.ListItem

/** Browse's files as a list or a grid. */
@Composable
fun BrowseLayoutOption() {
    val settingsManager = LocalSettingsManager.current
    val layout = settingsManager.browseLayout.observe()

    SegmentedButtonWithTitle(
        title = stringResource(R.string.layout),
        buttons = BrowseLayout.entries.map {
            // GRID gets the grid label and every other entry gets the list label; the third
            // argument marks the segment as selected.
            ListItem(
                it,
                stringResource(if (it == BrowseLayout.GRID) R.string.layout_grid else R.string.layout_list),
                it == layout
            )
        },
        onClick = { settingsManager.browseLayout.update(it.item) }
    )
}
