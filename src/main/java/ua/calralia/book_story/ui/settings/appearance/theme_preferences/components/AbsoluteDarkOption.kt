package ua.calralia.book_story.ui.settings.appearance.theme_preferences.components

import androidx.compose.runtime.Composable
import ua.calralia.book_story.ui.common.helpers.LocalSettingsManager
import ui.settings.compose.SettingsItemContent

/** Absolute dark: with pure dark, surfaces and containers turn black as well. */
@Composable
fun AbsoluteDarkOption() {
    (SettingsItemContent(LocalSettingsManager.current, 2) as @Composable () -> Unit)()
}
