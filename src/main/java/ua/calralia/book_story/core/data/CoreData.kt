/*
 * Holds the app's fixed language list, with English first as the default.
 */
package ua.calralia.book_story.core.data

import ua.calralia.book_story.core.language.Language
import java.util.Locale

object CoreData {
    /**
     * The same instance is also the list's first entry.
     */
    val defaultLanguage = Language(Locale.ENGLISH)

    val languages: List<Language> = listOf(
        defaultLanguage,
        Language(Locale.forLanguageTag("uk")),
        Language(Locale.forLanguageTag("sk"))
    )
}
