/*
 * Wraps a locale as an app language with a native display name.
 */
package ua.calralia.book_story.core.language

import java.util.Locale

/** An app language; its name is shown in that language. */
data class Language(val locale: Locale) {
    val displayName: String
        get() = locale.getDisplayName(locale).replaceFirstChar { it.titlecase(locale) }
}
