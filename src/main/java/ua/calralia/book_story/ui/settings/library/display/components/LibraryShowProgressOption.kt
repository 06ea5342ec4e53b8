/*
 * Shows a switch bound to the Library's show-progress setting. The value is read on each
 * recomposition, and a tap stores its negation, ignoring the checked value the switch passes.
 */
package ua.calralia.book_story.ui.settings.library.display.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ua.calralia.book_story.R
import ua.calralia.book_story.ui.common.components.settings.SwitchWithTitle
import ua.calralia.book_story.ui.common.helpers.LocalSettingsManager

/** Whether the Library shows each book's reading progress. */
@Composable
fun LibraryShowProgressOption() {
    val settingsManager = LocalSettingsManager.current
    val showProgress = settingsManager.libraryShowProgress.observe()

    // For example, a stored true shows a checked switch, and a tap stores false.
    SwitchWithTitle(
        isChecked = showProgress,
        title = stringResource(R.string.library_show_progress),
        description = stringResource(R.string.library_show_progress_description),
        onCheck = { settingsManager.libraryShowProgress.update(!showProgress) }
    )
}
