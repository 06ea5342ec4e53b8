package ua.calralia.book_story.ui.settings.browse.display.components

import androidx.compose.runtime.Composable
import ua.calralia.book_story.ui.common.helpers.LocalSettingsManager
import ui.settings.compose.SettingsItemContent

/** Files per row in Browse's grid layout, 0 for as many as fit. */
@Composable
fun BrowseGridSizeOption() {
    (SettingsItemContent(LocalSettingsManager.current, 6) as @Composable () -> Unit)()
}
