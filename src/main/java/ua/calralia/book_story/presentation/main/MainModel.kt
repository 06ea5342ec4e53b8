/*
 * A plain holder, not a ViewModel. It keeps whatever the settings manager's properties returned at
 * construction, so it holds no state of its own, and every reader shares the same objects. It must
 * be built after the manager is injected.
 */
package ua.calralia.book_story.presentation.main

import kotlinx.coroutines.flow.StateFlow
import ua.calralia.book_story.data.settings.SettingsManager

/**
 * What the activity's shell reads: readiness of the stored settings and the theme settings. Built
 * by MainActivity from the injected [SettingsManager].
 */
class MainModel(val settingsManager: SettingsManager) {

    /** True once the stored settings are in. */
    @JvmField
    val isReady: StateFlow<Boolean> = settingsManager.isReady

    /**
     * Theme inputs for the activity's shell.
     */
    @JvmField
    val theme = settingsManager.theme
    @JvmField
    val darkTheme = settingsManager.darkTheme
    @JvmField
    val pureDark = settingsManager.pureDark
    @JvmField
    val themeContrast = settingsManager.themeContrast

    /** Whether the navigation bar and rail show their labels. */
    @JvmField
    val navigationFlag = settingsManager.showNavigationLabels
}
