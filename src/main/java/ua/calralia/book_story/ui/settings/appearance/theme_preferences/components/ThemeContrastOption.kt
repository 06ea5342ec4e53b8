package ua.calralia.book_story.ui.settings.appearance.theme_preferences.components

import androidx.compose.runtime.Composable
import ua.calralia.book_story.ui.common.helpers.LocalSettingsManager
import ui.settings.compose.SettingsItemContent

/** Theme contrast, shown only for themes that have contrast levels. */
@Composable
fun ThemeContrastOption() {
    (SettingsItemContent(LocalSettingsManager.current, 4) as @Composable () -> Unit)()
}
