/*
 * Puts SettingsTopBar over a body in a Scaffold whose nested scroll feeds the given scroll
 * behavior, so scrolling the list collapses the large bar. The body is the composable
 * MagazineTocLambda returns for the list state and row handlers, called with the scaffold's
 * padding.
 */
package ua.calralia.book_story.ui.settings

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.magazine.toc.MagazineTocLambda

/**
 * Back and about go only to the top bar, and the five row handlers only to the body.
 */
@Composable
fun SettingsScaffold(
    lazyListState: LazyListState,
    scrollBehavior: TopAppBarScrollBehavior,
    onBackClick: () -> Unit,
    onAppearanceClick: () -> Unit,
    onBehaviorClick: () -> Unit,
    onUtilClick: () -> Unit,
    onBackupRestoreClick: () -> Unit,
    onSyncClick: () -> Unit,
    onAboutClick: () -> Unit
) {
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = { SettingsTopBar(scrollBehavior, onBackClick, onAboutClick) }
    ) { paddingValues ->
        MagazineTocLambda(
            lazyListState,
            onAppearanceClick,
            onBehaviorClick,
            onUtilClick,
            onBackupRestoreClick,
            onSyncClick
        )(paddingValues)
    }
}
