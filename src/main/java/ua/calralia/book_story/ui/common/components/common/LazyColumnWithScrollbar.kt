/*
 * Puts a LazyColumn inside LazyColumnScrollbar so the list gets a draggable scrollbar, and fills
 * in defaults for whatever the caller leaves null. Both read the same LazyListState, which is how
 * the thumb follows the list and a drag scrolls it. By default that state is remembered here, so
 * callers who want to read or drive the scroll must pass one in.
 */
package ua.calralia.book_story.ui.common.components.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import my.nanihadesuka.compose.LazyColumnScrollbar
import my.nanihadesuka.compose.ScrollbarSettings

/** A LazyColumn with a draggable scrollbar; [contentModifier] goes to the list, [modifier] to the whole. */
@Composable
fun LazyColumnWithScrollbar(
    modifier: Modifier = Modifier,
    contentModifier: Modifier? = null,
    state: LazyListState = rememberLazyListState(),
    scrollbarSettings: ScrollbarSettings? = null,
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical? = null,
    contentPadding: PaddingValues = PaddingValues(),
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit
) {
    // A null scrollbarSettings falls back to providePrimaryScrollbar, which reads the theme, so
    // the thumb follows the current colour scheme.
    LazyColumnScrollbar(
        state = state,
        settings = scrollbarSettings ?: providePrimaryScrollbar(),
        modifier = modifier,
    ) {
        // A null arrangement follows the direction: Top normally and Bottom when reversed, so with
        // reverseLayout true a short list sits at the bottom. A null contentModifier gives the
        // list a plain Modifier.
        LazyColumn(
            modifier = contentModifier ?: Modifier,
            state = state,
            contentPadding = contentPadding,
            reverseLayout = reverseLayout,
            verticalArrangement = verticalArrangement
                ?: if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
            userScrollEnabled = userScrollEnabled,
            content = content
        )
    }
}

/** Scrollbar colours from the theme. */
@Composable
fun providePrimaryScrollbar(): ScrollbarSettings = ScrollbarSettings(
    thumbUnselectedColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.6f),
    thumbSelectedColor = MaterialTheme.colorScheme.primary,
)
