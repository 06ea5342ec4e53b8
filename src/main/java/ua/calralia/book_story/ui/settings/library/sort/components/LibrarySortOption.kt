/*
 * Shows every LibrarySortOrder entry as a sort row in one column, and edits the stored order and
 * direction. Both settings are read once per composition and shared by all rows. A tap on the
 * selected row flips the direction; a tap on another row selects it and leaves the direction as it
 * was.
 */
package ua.calralia.book_story.ui.settings.library.sort.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.actions.ScaffoldActionLambda
import ua.calralia.book_story.presentation.library.model.LibrarySortOrder
import ua.calralia.book_story.ui.common.helpers.LocalSettingsManager
import ua.calralia.book_story.ui.settings.SettingsSortItem

/** The order of the Library's books; the chosen one again turns the direction. */
@Composable
fun LibrarySortOption() {
    val settingsManager = LocalSettingsManager.current
    val sortOrder = settingsManager.librarySortOrder.observe()
    val descending = settingsManager.librarySortOrderDescending.observe()

    Column {
        LibrarySortOrder.entries.forEach { entry ->
            SettingsSortItem(
                title = stringResource(entry.titleRes),
                selected = entry == sortOrder,
                descending = descending,
                onClick = ScaffoldActionLambda(8) {
                    // entry and sortOrder are captured from this composition, so the check uses
                    // the order shown when the row was drawn.
                    if (entry == sortOrder) {
                        settingsManager.librarySortOrderDescending.update(!descending)
                    } else {
                        settingsManager.librarySortOrder.update(entry)
                    }
                }::invoke
            )
        }
    }
}
