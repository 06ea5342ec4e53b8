package ua.calralia.book_story.ui.settings.library.display.components

import androidx.compose.runtime.Composable
import ua.calralia.book_story.ui.common.helpers.LocalSettingsManager
import ui.settings.compose.SettingsItemContent

/** Where a book's title goes in the Library. */
@Composable
fun LibraryTitlePositionOption() {
    (SettingsItemContent(LocalSettingsManager.current, 1) as @Composable () -> Unit)()
}
