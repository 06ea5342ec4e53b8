/*
 * Settings hub screen: a parcelable singleton destination that takes the navigator and settings
 * manager from composition locals and renders SettingsContent. Each menu tap pushes a fixed
 * destination, except sync, which hands the navigator to the settings manager instead of pushing a
 * screen itself. Back pops this screen.
 */
package ua.calralia.book_story.presentation.settings

import android.os.Parcelable
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import ua.calralia.book_story.presentation.about.AboutScreen
import ua.calralia.book_story.presentation.navigator.Screen
import ua.calralia.book_story.ui.common.components.top_bar.collapsibleTopAppBarScrollBehavior
import ua.calralia.book_story.ui.common.helpers.LocalSettingsManager
import ua.calralia.book_story.ui.navigator.LocalNavigator
import ua.calralia.book_story.ui.settings.SettingsContent

@Parcelize
internal object SettingsScreen : Screen, Parcelable {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.current
        val settingsManager = LocalSettingsManager.current

        // One helper call returns the scroll behavior and list state as a pair, and both are
        // passed on to SettingsContent together.
        val (scrollBehavior, lazyListState) = TopAppBarDefaults.collapsibleTopAppBarScrollBehavior()

        SettingsContent(
            lazyListState = lazyListState,
            scrollBehavior = scrollBehavior,
            onBackClick = navigator::pop,
            onAppearanceClick = { navigator.push(AppearanceSettingsScreen) },
            onBehaviorClick = { navigator.push(GeneralSettingsScreen) },
            onUtilClick = { navigator.push(LibrarySettingsScreen) },
            onBackupRestoreClick = { navigator.push(BrowseSettingsScreen) },
            onSyncClick = { settingsManager.toggleSyncSettings(navigator) },
            onAboutClick = { navigator.push(AboutScreen) }
        )
    }
}
