/*
 * Builds a settings sub-screen: one call gives the top bar's scroll behavior together with the
 * list state, the Scaffold feeds the behavior into nested scroll so the large bar collapses with
 * the list, and the body is what the imported SettingsLayoutItem returns for that state and
 * layoutIndex, called with the scaffold padding.
 */
package ua.calralia.book_story.ui.settings

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.settings.items.SettingsLayoutItem
import app.ui.actions.ScreenContentLambda
import ua.calralia.book_story.ui.common.components.top_bar.collapsibleTopAppBarScrollBehavior
import ua.calralia.book_story.ui.navigator.LocalNavigator

/**
 * A settings sub-screen: a collapsing top bar with [title] and a back button (popping the
 * navigator) over the layout [layoutIndex] picks (0 General, 1 Library, 2 Sync, 3 Appearance,
 * else Browse).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsSubScaffold(
    title: @Composable () -> Unit,
    layoutIndex: Int
) {
    val navigator = LocalNavigator.current
    // A bound reference to the navigator from LocalNavigator, so back pops that navigator's stack.
    val onBackClick: () -> Unit = navigator::pop
    val (scrollBehavior, lazyListState) = TopAppBarDefaults.collapsibleTopAppBarScrollBehavior()

    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            LargeTopAppBar(
                title = title,
                navigationIcon = ScreenContentLambda(2, onBackClick) as @Composable () -> Unit,
                scrollBehavior = scrollBehavior
            )
        }
    ) { paddingValues ->
        SettingsLayoutItem(lazyListState, layoutIndex)(paddingValues)
    }
}
