/*
 * Puts a LazyVerticalGrid inside LazyVerticalGridScrollbar so the grid gets a draggable scrollbar.
 * The modifier sizes the wrapper, and the grid itself gets no modifier.
 */
package ua.calralia.book_story.ui.common.components.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import my.nanihadesuka.compose.LazyVerticalGridScrollbar
import my.nanihadesuka.compose.ScrollbarSettings

/** A LazyVerticalGrid with a draggable scrollbar. */
@Composable
fun LazyVerticalGridWithScrollbar(
    modifier: Modifier = Modifier,
    columns: GridCells,
    state: LazyGridState = rememberLazyGridState(),
    scrollbarSettings: ScrollbarSettings = providePrimaryScrollbar(),
    userScrollEnabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: LazyGridScope.() -> Unit
) {
    // The wrapper and the grid must share one LazyGridState for the thumb to track and move the
    // grid. The default settings come from providePrimaryScrollbar and are read in composition, so
    // the thumb uses the current theme's primary colour.
    LazyVerticalGridScrollbar(state = state, settings = scrollbarSettings, modifier = modifier) {
        LazyVerticalGrid(
            columns = columns,
            state = state,
            contentPadding = contentPadding,
            verticalArrangement = verticalArrangement,
            userScrollEnabled = userScrollEnabled,
            content = content
        )
    }
}
