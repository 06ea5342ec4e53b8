/*
 * Forwards every argument unchanged to SettingsScaffold, adding no state or logic of its own.
 */
package ua.calralia.book_story.ui.settings

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable

/**
 * List state and scroll behavior come from the caller, so the list position and the top bar's
 * collapse last as long as the caller keeps them.
 */
@Composable
fun SettingsContent(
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
    SettingsScaffold(
        lazyListState = lazyListState,
        scrollBehavior = scrollBehavior,
        onBackClick = onBackClick,
        onAppearanceClick = onAppearanceClick,
        onBehaviorClick = onBehaviorClick,
        onUtilClick = onUtilClick,
        onBackupRestoreClick = onBackupRestoreClick,
        onSyncClick = onSyncClick,
        onAboutClick = onAboutClick
    )
}
