package ua.calralia.book_story.domain.use_case.settings

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import kotlinx.coroutines.flow.first
import ua.calralia.book_story.core.language.Language
import ua.calralia.book_story.data.settings.SettingsManager
import java.util.Locale
import javax.inject.Inject

/** Stores the app language and switches the app to it (per-app locale). */
class UpdateLanguageUseCase @Inject constructor(
    private val settingsManager: SettingsManager
) {

    fun execute(language: Language) {
        settingsManager.language.update(language)
        apply(language)
    }

    /** Once the settings are read, switches to the stored language if the app shows another. */
    suspend fun restore() {
        settingsManager.isReady.first { it }
        val language = settingsManager.language.value
        val locales = AppCompatDelegate.getApplicationLocales()
        val shown = if (locales.isEmpty) Locale.getDefault() else locales[0] ?: Locale.getDefault()
        if (shown.language != language.locale.language) apply(language)
    }

    private fun apply(language: Language) {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(language.locale))
    }
}
