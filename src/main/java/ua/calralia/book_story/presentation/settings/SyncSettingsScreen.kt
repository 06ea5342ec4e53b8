/*
 * Sync settings destination: a parcelable singleton screen that takes the navigator from the
 * composition local. It renders SyncSettingsContent with a scroll behavior and list state from one
 * helper call. Its only wired action is back, which pops this screen.
 */
package ua.calralia.book_story.presentation.settings

import android.os.Parcelable
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import ua.calralia.book_story.presentation.navigator.Screen
import ua.calralia.book_story.ui.common.components.top_bar.collapsibleTopAppBarScrollBehavior
import ua.calralia.book_story.ui.navigator.LocalNavigator
import ua.calralia.book_story.ui.settings.sync.SyncSettingsContent

@Parcelize
internal object SyncSettingsScreen : Screen, Parcelable {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.current

        val (scrollBehavior, lazyListState) = TopAppBarDefaults.collapsibleTopAppBarScrollBehavior()

        SyncSettingsContent(
            lazyListState = lazyListState,
            scrollBehavior = scrollBehavior,
            onBackClick = navigator::pop
        )
    }
}
