/*
 * Builds the About list as a LazyColumn of eight items, keys 0 to 7, each built by
 * AboutItemsBuilder from its key and the callback that key selects.
 */
package ua.calralia.book_story.ui.about

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.about.AboutItemsBuilder

/**
 * The About rows and badges. Rows 3 and 4 (Licenses, Credits) report to [onScreenClick], the other
 * rows to [onLinkClick], the badges to [onBadgeClick].
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AboutLayout(
    paddingValues: PaddingValues,
    listState: LazyListState,
    onLinkClick: (Int) -> Unit,
    onScreenClick: (Int) -> Unit,
    onBadgeClick: (Int) -> Unit
) {
    // Only the top inner padding is applied, which keeps the first item below the top bar; the
    // Scaffold's bottom and side padding are not used.
    LazyColumn(
        Modifier
            .fillMaxSize()
            .padding(top = paddingValues.calculateTopPadding()),
        state = listState
    ) {
        // Each k is both the unique item key and the index given to AboutItemsBuilder. For
        // example, k = 4 takes onScreenClick, k = 7 takes onBadgeClick and k = 5 takes
        // onLinkClick.
        for (k in 0..7) {
            val onClick = when (k) {
                3, 4 -> onScreenClick
                7 -> onBadgeClick
                else -> onLinkClick
            }
            item(key = k, content = AboutItemsBuilder(onClick, k) as @Composable LazyItemScope.() -> Unit)
        }
    }
}
