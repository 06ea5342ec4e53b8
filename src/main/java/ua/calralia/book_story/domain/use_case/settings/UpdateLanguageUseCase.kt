/*
 * Writes the language setting, and reads it back once SettingsManager has loaded.
 */
package ua.calralia.book_story.domain.use_case.settings

import kotlinx.coroutines.flow.first
import ua.calralia.book_story.core.language.Language
import ua.calralia.book_story.data.settings.SettingsManager
import javax.inject.Inject

/** Stores the app language; the settings effects switch the app to it. */
class UpdateLanguageUseCase @Inject constructor(
    private val settingsManager: SettingsManager
) {

    fun execute(language: Language) {
        settingsManager.language.update(language)
    }

    /** The stored language, once the settings are read. */
    suspend fun storedLanguage(): Language {
        // Suspends until the initial load is done; before that, value would still be the
        // locale-based default.
        settingsManager.isReady.first { it }
        return settingsManager.language.value
    }
}
