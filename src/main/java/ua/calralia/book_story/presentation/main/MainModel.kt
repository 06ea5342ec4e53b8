package ua.calralia.book_story.presentation.main

import kotlinx.coroutines.flow.StateFlow
import ua.calralia.book_story.data.settings.SettingsManager

/**
 * What the activity's shell reads: readiness of the stored settings and the theme settings. Built
 * by MainActivity from the injected [SettingsManager].
 */
class MainModel(val settingsManager: SettingsManager) {

    /** True once the stored settings are in. */
    val isReady: StateFlow<Boolean> = settingsManager.isReady

    val theme = settingsManager.theme
    val darkTheme = settingsManager.darkTheme
    val pureDark = settingsManager.pureDark
    val themeContrast = settingsManager.themeContrast

    /** Whether the navigation bar and rail show their labels. */
    val navigationFlag = settingsManager.showNavigationLabels
}
