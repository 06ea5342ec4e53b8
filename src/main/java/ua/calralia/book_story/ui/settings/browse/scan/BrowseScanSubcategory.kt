/*
 * Adds a titled subcategory to a lazy list with two items: the list of scanned folders, then the
 * note beneath it. The title comes from SettingsComposable(0), cast without a check to a
 * composable returning text.
 */
package ua.calralia.book_story.ui.settings.browse.scan

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.ui.settings.SettingsComposable
import ua.calralia.book_story.ui.settings.SettingsSubcategory
import ua.calralia.book_story.ui.settings.browse.scan.components.BrowseScanOption
import ua.calralia.book_story.ui.settings.browse.scan.components.BrowseScanOptionNote

/** The folders Browse scans for books, with a note on how. */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.BrowseScanSubcategory() {
    SettingsSubcategory(title = SettingsComposable(0) as @Composable () -> String) {
        item { BrowseScanOption() }
        item { BrowseScanOptionNote() }
    }
}
