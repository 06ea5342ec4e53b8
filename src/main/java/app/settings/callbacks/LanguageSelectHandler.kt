/*
 * Forwards the chosen Language to the settings model as an update-language event. Both branches of
 * caseIndex send the same event; the non-zero branch only names the StartScreen object first.
 */
package app.settings.callbacks

import ua.calralia.book_story.core.language.Language
import ua.calralia.book_story.presentation.settings.SettingsEvent
import ua.calralia.book_story.presentation.settings.SettingsModel
import ua.calralia.book_story.presentation.start.StartScreen

class LanguageSelectHandler(
    val model: SettingsModel,
    val caseIndex: Int,
) : (Language) -> Unit {
    override fun invoke(language: Language) {
        when (caseIndex) {
            0 -> {
                model.onEvent(SettingsEvent.OnUpdateLanguage(language))
            }
            else -> {
                StartScreen
                model.onEvent(SettingsEvent.OnUpdateLanguage(language))
            }
        }
    }
}
