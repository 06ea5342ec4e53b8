/*
 * Shows the Sync settings screen: a scaffold whose large top bar carries the title and a back
 * button, with SyncSettingsLayout as the body. The bar and the scaffold's nested scroll share one
 * scroll behavior, so the bar collapses as the list scrolls. The body gets the scaffold's padding
 * so its first row starts below the bar.
 */
package ua.calralia.book_story.ui.settings.sync

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import ua.calralia.book_story.R

/** The Sync settings screen: a collapsing top bar with Back over the sync rows. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SyncSettingsContent(
    lazyListState: LazyListState,
    scrollBehavior: TopAppBarScrollBehavior,
    onBackClick: () -> Unit
) {
    // nestedScroll passes the list's scroll deltas to scrollBehavior, and the bar reads them to
    // collapse and expand.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            LargeTopAppBar(
                title = { Text(stringResource(R.string.settings_sync)) },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = null)
                    }
                },
                scrollBehavior = scrollBehavior
            )
        }
    ) { paddingValues ->
        SyncSettingsLayout(lazyListState, paddingValues)
    }
}
