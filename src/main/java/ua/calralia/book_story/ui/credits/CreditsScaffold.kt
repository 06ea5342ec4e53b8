@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ua.calralia.book_story.ui.credits

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.ui.lambdas.SaverLambda
import ua.calralia.book_story.presentation.about.AboutEvent
import ua.calralia.book_story.ui.about.BackButton

/** The Credits screen: a collapsing top bar over [CreditsLayout]. */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
@Composable
fun CreditsScaffold(
    scrollBehavior: TopAppBarScrollBehavior,
    listState: LazyListState,
    navigateBack: (Any?) -> Unit,
    onEvent: (AboutEvent) -> Unit
) {
    Scaffold(
        Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            LargeTopAppBar(
                title = SaverLambda(20) as @Composable () -> Unit,
                navigationIcon = { BackButton { navigateBack(null) } },
                scrollBehavior = scrollBehavior
            )
        }
    ) { paddingValues ->
        CreditsLayout(paddingValues, listState, onEvent)
    }
}
