package ua.calralia.book_story.ui.settings.appearance.theme_preferences.components

import androidx.compose.runtime.Composable
import ua.calralia.book_story.ui.common.helpers.LocalSettingsManager
import ui.settings.compose.SettingsItemContent

/** Pure dark: black backgrounds in the dark theme (off, on, or with the battery saver). */
@Composable
fun PureDarkOption() {
    (SettingsItemContent(LocalSettingsManager.current, 3) as @Composable () -> Unit)()
}
