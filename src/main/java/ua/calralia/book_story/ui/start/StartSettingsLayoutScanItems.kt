/*
 * Holds the scan page's items as lambdas stored once in an object, so every composition reuses the
 * same lambda instances. In order they give the heading, the folder option, an 8 dp gap, the
 * option's note and 24 dp of trailing space.
 */
package ua.calralia.book_story.ui.start

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ua.calralia.book_story.R
import ua.calralia.book_story.ui.settings.browse.scan.components.BrowseScanOption
import ua.calralia.book_story.ui.settings.browse.scan.components.BrowseScanOptionNote

/** The scan page's five items (BookSearchLambda mode 6): heading, folders, note. */
@Suppress("ObjectPropertyName", "ClassName")
object `ComposableSingletons$StartSettingsLayoutScanKt` {
    /**
     * Uses the same StartSettingsHeader as the language and appearance pages, so all three
     * headings share style and padding.
     */
    val firstScanItem: @Composable LazyItemScope.() -> Unit = {
        StartSettingsHeader(
            stringResource(R.string.start_scan_title),
            stringResource(R.string.start_scan_description)
        )
    }
    val secondScanItem: @Composable LazyItemScope.() -> Unit = { BrowseScanOption() }
    val thirdScanItem: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(8.dp)) }
    val fourthScanItem: @Composable LazyItemScope.() -> Unit = { BrowseScanOptionNote() }
    val fifthScanItem: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(24.dp)) }
}
