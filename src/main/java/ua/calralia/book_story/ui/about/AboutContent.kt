/*
 * Lays out the About screen: a Scaffold whose LargeTopAppBar collapses as the body scrolls, with a
 * back arrow, a title from LambdaDispatcher and a body from AboutContentLayout, which receives the
 * list state and the three click callbacks. Title and body are cast to composable lambda types,
 * with the unchecked-cast warning suppressed. The file-level opt-in covers the experimental
 * Material3 top-bar APIs.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ua.calralia.book_story.ui.about

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.about.AboutContentLayout
import app.ui.LambdaDispatcher

/** The About screen: a collapsing top bar over [AboutLayout]. */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
@Composable
fun AboutContent(
    scrollBehavior: TopAppBarScrollBehavior,
    listState: LazyListState,
    onLinkClick: (Int) -> Unit,
    onScreenClick: (Int) -> Unit,
    onBadgeClick: (Int) -> Unit,
    onBackClick: () -> Unit
) {
    // nestedScroll on the Scaffold feeds the body's scrolls to scrollBehavior, and the same
    // scrollBehavior drives the LargeTopAppBar; remove either half and the bar stops collapsing.
    // Scaffold hands its inner padding, which includes the bar's height, to the content lambda.
    Scaffold(
        Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            LargeTopAppBar(
                title = LambdaDispatcher(15) as @Composable () -> Unit,
                navigationIcon = { BackButton(onBackClick) },
                scrollBehavior = scrollBehavior
            )
        },
        content = AboutContentLayout(listState, onLinkClick, onScreenClick, onBadgeClick)
            as @Composable (androidx.compose.foundation.layout.PaddingValues) -> Unit
    )
}

/** The top bars' back arrow. */
@Composable
fun BackButton(onClick: () -> Unit) {
    // The AutoMirrored arrow flips in right-to-left layouts; a tap only forwards to onClick.
    IconButton(onClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
}
