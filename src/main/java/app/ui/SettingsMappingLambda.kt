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

// Shared lambda; `arity` selects which of the bodies below runs.
class SettingsMappingLambda(val arity: Int) : Function1<Object, Object> {
    /**
     * Each branch casts the argument to the type it expects, so passing the wrong type for a given
     * arity throws ClassCastException.
     */
    override fun invoke(p1: Object): Object {
        when (arity) {
            4 -> {
                val p1 = p1 as LazyListScope
                p1.LibraryDisplaySubcategory()
                return Unit as Object
            }

            9 -> {
                val num = p1 as Language
                // Stored as a BCP 47 tag, so an English-US locale becomes "en-US". Arity 11 reads
                // it back.
                return num.locale.toLanguageTag() as Object
            }

            10 -> {
                BrowseSortOrder.LAST_MODIFIED
                // valueOf throws IllegalArgumentException for any name that is not a constant of
                // the enum. The name and valueOf pairs below depend on this too, so renaming a
                // constant breaks reading older stored names.
                return BrowseSortOrder.valueOf(p1 as String) as Object
            }

            11 -> {
                // forLanguageTag does not throw on an ill-formed tag. It returns a locale whose
                // fields are empty.
                val locale = Locale.forLanguageTag(p1 as String)
                return LanguageUtils.findLanguage(
                    CoreData.languages,
                    locale,
                    CoreData.defaultLanguage
                ) as Object
            }

            12 -> {
                return (p1 as List<*>).toSet() as Object
            }

            13 -> {
                return (p1 as Set<*>).toList() as Object
            }

            14 -> {
                return (p1 as List<*>).toSet() as Object
            }

            15 -> {
                return (p1 as Set<*>).toList() as Object
            }

            16 -> {
                val num = p1 as Long
                // Paired with arity 17 to turn a Long into a string and back.
                return num.toString() as Object
            }

            17 -> {
                // A non-numeric or out-of-range string reads as 0. For example, "42" gives 42 and
                // "abc" gives 0.
                return ((p1 as String).toLongOrNull() ?: 0L) as Object
            }

            18 -> {
                // Stored by constant name. The else branch parses it back.
                return (p1 as LibraryLayout).name as Object
            }

            19 -> {
                return (p1 as List<*>).toSet() as Object
            }

            20 -> {
                return (p1 as Set<*>).toList() as Object
            }

            21 -> {
                return (p1 as Theme).name as Object
            }

            22 -> {
                Theme.Companion
                return Theme.valueOf(p1 as String) as Object
            }

            23 -> {
                return (p1 as DarkTheme).name as Object
            }

            24 -> {
                DarkTheme.OFF
                return DarkTheme.valueOf(p1 as String) as Object
            }

            25 -> {
                return (p1 as PureDark).name as Object
            }

            26 -> {
                PureDark.OFF
                return PureDark.valueOf(p1 as String) as Object
            }

            27 -> {
                return (p1 as ThemeContrast).name as Object
            }

            28 -> {
                ThemeContrast.STANDARD
                return ThemeContrast.valueOf(p1 as String) as Object
            }

            else -> {
                // Also handles every arity above 28, not just 29.
                LibraryLayout.GRID
                return LibraryLayout.valueOf(p1 as String) as Object
            }
        }
    }
}
