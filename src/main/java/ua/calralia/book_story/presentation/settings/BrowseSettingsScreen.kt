package ua.calralia.book_story.presentation.settings

import android.os.Parcelable
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import app.ixvotro.ComposeLambda
import kotlinx.parcelize.Parcelize
import ua.calralia.book_story.presentation.navigator.Screen
import ua.calralia.book_story.ui.common.components.top_bar.collapsibleTopAppBarScrollBehavior
import ua.calralia.book_story.ui.navigator.LocalNavigator
import ua.calralia.book_story.ui.settings.SettingsSubScaffold

/**
 * Parcelable so the navigator can save this screen in a Bundle.
 */
@Parcelize
internal object BrowseSettingsScreen : Screen, Parcelable {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.current
        val (scrollBehavior, lazyListState) = TopAppBarDefaults.collapsibleTopAppBarScrollBehavior()

        SettingsSubScaffold(
            lazyListState = lazyListState,
            scrollBehavior = scrollBehavior,
            title = ComposeLambda(18) as @Composable () -> Unit,
            layoutIndex = 4,
            onBackClick = navigator::pop
        )
    }
}
