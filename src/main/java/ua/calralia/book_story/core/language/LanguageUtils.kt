/*
 * Resolves a locale to one of the app's languages with two-step matching.
 */
package ua.calralia.book_story.core.language

import java.util.Locale

/**
 * A locale uk-UA has no exact tag match against a language tagged uk, so it matches on the second
 * pass.
 */
object LanguageUtils {
    /**
     * The language matching [locale]: first by full tag, then by language code alone; [default]
     * when none matches.
     */
    fun findLanguage(languages: Collection<Language>, locale: Locale, default: Language): Language =
        languages.firstOrNull { it.locale.toLanguageTag() == locale.toLanguageTag() }
            ?: languages.firstOrNull { it.locale.language == locale.language }
            ?: default
}
