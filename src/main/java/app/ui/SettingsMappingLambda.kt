/*
 * Converts settings values to and from the plain forms they are stored in, with kind choosing one
 * conversion per instance. Enums go to their name and come back through valueOf, a Language goes
 * to a language tag and back through LanguageUtils, a Long goes to a String and back, and a List
 * goes to a Set and back. Kind 4 instead runs the library display subcategory on a LazyListScope
 * and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import ua.calralia.book_story.core.data.CoreData
import ua.calralia.book_story.core.language.Language
import ua.calralia.book_story.core.language.LanguageUtils
import ua.calralia.book_story.presentation.browse.model.BrowseSortOrder
import ua.calralia.book_story.presentation.library.model.LibraryLayout
import ua.calralia.book_story.ui.settings.library.display.LibraryDisplaySubcategory
import ua.calralia.book_story.ui.theme.model.DarkTheme
import ua.calralia.book_story.ui.theme.model.PureDark
import ua.calralia.book_story.ui.theme.model.Theme
import ua.calralia.book_story.ui.theme.model.ThemeContrast
import java.util.Locale

// Shared lambda; `kind` selects which of the bodies below runs.
class SettingsMappingLambda(val kind: Int) : (Any) -> Any {
    /**
     * Each branch casts the argument to the type it expects, so passing the wrong type for a given
     * kind throws ClassCastException.
     */
    override fun invoke(p1: Any): Any {
        when (kind) {
            4 -> {
                val p1 = p1 as LazyListScope
                // LibraryDisplaySubcategory is called as an extension on the received scope.
                // Returning Unit keeps the (Any) -> Any shape.
                p1.LibraryDisplaySubcategory()
                return Unit
            }

            9 -> {
                val num = p1 as Language
                // Stored as a BCP 47 tag, so an English-US locale becomes "en-US". Kind 11 reads
                // it back.
                return num.locale.toLanguageTag()
            }

            10 -> {
                BrowseSortOrder.LAST_MODIFIED
                // valueOf throws IllegalArgumentException for any string that is not a constant
                // name. The same holds for kinds 22, 24, 26 and 28 and for the else branch.
                return BrowseSortOrder.valueOf(p1 as String)
            }

            11 -> {
                // Locale.forLanguageTag does not throw on an ill-formed tag. The resulting locale
                // is matched against CoreData.languages, with CoreData.defaultLanguage passed as
                // the fallback.
                val locale = Locale.forLanguageTag(p1 as String)
                return LanguageUtils.findLanguage(
                    CoreData.languages,
                    locale,
                    CoreData.defaultLanguage
                )
            }

            12 -> {
                // toSet drops duplicates but keeps first-seen order, so [a, b, a] becomes {a, b},
                // and the matching toList branch turns that back into [a, b], not the original
                // list.
                return (p1 as List<*>).toSet()
            }

            13 -> {
                return (p1 as Set<*>).toList()
            }

            14 -> {
                return (p1 as List<*>).toSet()
            }

            15 -> {
                return (p1 as Set<*>).toList()
            }

            16 -> {
                val num = p1 as Long
                // Paired with kind 17 to turn a Long into a string and back.
                return num.toString()
            }

            17 -> {
                // A string that is not a valid Long, such as "12x" or a number beyond the Long
                // range, gives 0 instead of throwing.
                return ((p1 as String).toLongOrNull() ?: 0L)
            }

            18 -> {
                // The name is stored rather than the ordinal, so the else branch can read it back
                // as long as the constant keeps that name.
                return (p1 as LibraryLayout).name
            }

            19 -> {
                return (p1 as List<*>).toSet()
            }

            20 -> {
                return (p1 as Set<*>).toList()
            }

            21 -> {
                return (p1 as Theme).name
            }

            22 -> {
                Theme.Companion
                return Theme.valueOf(p1 as String)
            }

            23 -> {
                return (p1 as DarkTheme).name
            }

            24 -> {
                DarkTheme.OFF
                return DarkTheme.valueOf(p1 as String)
            }

            25 -> {
                return (p1 as PureDark).name
            }

            26 -> {
                PureDark.OFF
                return PureDark.valueOf(p1 as String)
            }

            27 -> {
                return (p1 as ThemeContrast).name
            }

            28 -> {
                ThemeContrast.STANDARD
                return ThemeContrast.valueOf(p1 as String)
            }

            else -> {
                // Also handles every kind above 28, not just 29.
                LibraryLayout.GRID
                return LibraryLayout.valueOf(p1 as String)
            }
        }
    }
}
