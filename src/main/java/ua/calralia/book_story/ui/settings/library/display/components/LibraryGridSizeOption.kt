package ua.calralia.book_story.ui.settings.library.display.components

import androidx.compose.runtime.Composable
import ua.calralia.book_story.ui.common.helpers.LocalSettingsManager
import ui.settings.compose.SettingsItemContent

/** Books per row in the grid layout, 0 for as many as fit. */
@Composable
fun LibraryGridSizeOption() {
    (SettingsItemContent(LocalSettingsManager.current, 0) as @Composable () -> Unit)()
}
