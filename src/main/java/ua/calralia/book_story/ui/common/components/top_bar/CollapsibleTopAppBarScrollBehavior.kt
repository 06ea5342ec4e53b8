/*
 * Pairs an exit-until-collapsed top bar behaviour with the list state it watches. The caller must
 * attach the returned state to its list; otherwise that state never reports it can scroll, and the
 * bar never collapses.
 */
package ua.calralia.book_story.ui.common.components.top_bar

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable

/**
 * A top bar that collapses as its list scrolls down and comes back on scrolling up, with the
 * list state it follows.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBarDefaults.collapsibleTopAppBarScrollBehavior(): Pair<TopAppBarScrollBehavior, LazyListState> {
    val lazyListState = rememberLazyListState()
    // canScroll keeps the bar from collapsing when the list is too short to scroll in either
    // direction.
    val scrollBehavior = exitUntilCollapsedScrollBehavior(
        state = rememberTopAppBarState(),
        canScroll = { lazyListState.canScrollForward || lazyListState.canScrollBackward }
    )
    return scrollBehavior to lazyListState
}
