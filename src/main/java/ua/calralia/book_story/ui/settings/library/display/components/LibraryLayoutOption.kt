/*
 * Shows a segmented button with one segment per LibraryLayout entry, in declaration order. Each
 * segment is labelled from its titleRes and marked when equal to the stored layout. A tap stores
 * that segment's entry.
 */
package ua.calralia.book_story.ui.settings.library.display.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ua.calralia.book_story.R
import ua.calralia.book_story.presentation.library.model.LibraryLayout
import ua.calralia.book_story.ui.common.components.settings.SegmentedButtonWithTitle
import ua.calralia.book_story.ui.common.helpers.LocalSettingsManager
import ua.calralia.book_story.ui.common.model.ListItem

/** The Library as a grid or a list. */
@Composable
fun LibraryLayoutOption() {
    val settingsManager = LocalSettingsManager.current
    val layout = settingsManager.libraryLayout.observe()

    SegmentedButtonWithTitle(
        title = stringResource(R.string.layout),
        buttons = LibraryLayout.entries.map {
            // The third argument marks the segment whose entry equals the stored layout.
            ListItem(it, stringResource(it.titleRes), it == layout)
        },
        onClick = { settingsManager.libraryLayout.update(it.item) }
    )
}
