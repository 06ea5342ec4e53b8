/*
 * Runs one of several branches on a single untyped argument, chosen by an integer. Some branches
 * add settings entries to a Compose LazyListScope and return Unit, one returns a Theme's name, and
 * the fallback returns the input cast to String. The caller must pass the type that the chosen
 * branch casts to, or a ClassCastException is thrown. Kind 23 builds a second instance with kind
 * 24 to produce list keys.
 */
package app.lambdas

import androidx.compose.foundation.lazy.LazyListScope
import ua.calralia.book_story.core.data.ExtensionsData
import ua.calralia.book_story.ui.settings.appearance.theme_preferences.components.AppThemeOption
import ua.calralia.book_story.ui.settings.appearance.theme_preferences.components.DarkThemeOption
import ua.calralia.book_story.ui.settings.appearance.theme_preferences.components.PureDarkOption
import ua.calralia.book_story.ui.settings.appearance.theme_preferences.components.AbsoluteDarkOption
import ua.calralia.book_story.ui.settings.appearance.theme_preferences.components.ThemeContrastOption
import ua.calralia.book_story.ui.settings.appearance.theme_preferences.components.ShowNavigationLabelsOption
import ua.calralia.book_story.ui.settings.browse.display.BrowseDisplaySubcategory
import ua.calralia.book_story.ui.settings.browse.filter.components.BrowseFilterOptionItem
import ua.calralia.book_story.ui.settings.browse.scan.BrowseScanSubcategory
import ua.calralia.book_story.ui.theme.model.Theme

/**
 * Several single-argument lambdas merged into one class; [kind] selects which one runs.
 */
class LambdaSwitch(val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {

        when (kind) {
            4 -> {
                val scope = input as LazyListScope
                // Each option becomes its own list item, and the items appear in the order they
                // are added here.
                scope.item { AppThemeOption() }
                scope.item { DarkThemeOption() }
                scope.item { PureDarkOption() }
                scope.item { AbsoluteDarkOption() }
                scope.item { ThemeContrastOption() }
                scope.item { ShowNavigationLabelsOption() }
                return Unit
            }
            6 -> {
                return (input as Theme).let { it.name }
            }
            21 -> {
                val scope = input as LazyListScope
                // The scan subcategory's entries are emitted before the display subcategory's
                // entries.
                scope.BrowseScanSubcategory()
                scope.BrowseDisplaySubcategory()
                return Unit
            }
            23 -> {
                val scope = input as LazyListScope
                val extensions = ExtensionsData.extensions
                // Kind 24 falls through to the else branch, so each extension string is its own
                // key, and Compose requires those keys to be distinct within the list.
                val key = LambdaSwitch(24)
                // Every item gets a null content type, so all items share the same default type.
                val contentType = { _: String -> null }
                val size = extensions.size
                // Kind 24 returns its input unchanged, so the !! only asserts that the extension
                // string itself is not null.
                val keyFactory = { index: Int -> key(extensions[index])!! }
                val contentTypeFactory = { index: Int -> contentType(extensions[index]) }
                // The size and both factories read the same list by index, so a size of 3 yields
                // indices 0 to 2.
                scope.items(size, keyFactory, contentTypeFactory) { index -> BrowseFilterOptionItem(extensions[index]) }
                return Unit
            }
            else -> {
                // Any kind not listed, including 24, returns the input unchanged as a String, and
                // non-String input throws.
                return (input as String)
            }
        }
    }
}
