/*
 * First-run flow over settings pages kept in local state. Forward and back change the page and
 * record a direction for StartContent's transitions. Back on the first page closes the activity.
 * Finishing clears the stored show-start flag and replaces this screen with the library, so it
 * leaves the stack. Language choices go to the activity's shared SettingsModel.
 */
package ua.calralia.book_story.presentation.start

import android.os.Parcelable
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import app.settings.callbacks.LanguageSelectHandler
import kotlinx.parcelize.Parcelize
import ua.calralia.book_story.core.data.CoreData
import ua.calralia.book_story.presentation.library.LibraryScreen
import ua.calralia.book_story.presentation.navigator.Screen
import ua.calralia.book_story.presentation.navigator.StackEvent
import ua.calralia.book_story.presentation.main.MainActivity
import ua.calralia.book_story.ui.common.helpers.LocalSettingsManager
import ua.calralia.book_story.ui.common.model.ListItem
import ua.calralia.book_story.ui.navigator.LocalNavigator
import ua.calralia.book_story.ui.start.START_SETTINGS_PAGES
import ua.calralia.book_story.ui.start.StartContent

/** The first-run screen: settings pages, then "done", which leads to the library for good. */
@Parcelize
object StartScreen : Screen, Parcelable {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.current
        val activity = LocalActivity.current
        val settingsManager = LocalSettingsManager.current
        // The cast requires the screen to be hosted by MainActivity. value returns the same
        // activity-scoped model every time.
        val settingsModel = (activity as MainActivity).settingsModelLazy.value

        // rememberSaveable keeps the page across configuration changes and restored state.
        var currentPage by rememberSaveable { mutableIntStateOf(0) }
        // Not saved, so after recreation the direction starts again as DEFAULT.
        var stackEvent by remember { mutableStateOf(StackEvent.DEFAULT) }

        val language = settingsManager.language.observe()
        // The list is rebuilt only when the stored language changes, marking the entry equal to it
        // as selected.
        val languages = remember(language) {
            CoreData.languages.map { ListItem(it, it.displayName, it == language) }
        }

        // navigateToLibrary passes removeCurrent, so the library replaces this screen and back
        // from the library does not return here.
        StartContent(
            currentPage = currentPage,
            stackEvent = stackEvent,
            languages = languages,
            onLanguageUpdate = LanguageSelectHandler(settingsModel, 1),
            navigateForward = {
                if (currentPage < START_SETTINGS_PAGES) {
                    // The page may reach START_SETTINGS_PAGES itself. If that value is 3, pages 0
                    // to 3 are reachable.
                    stackEvent = StackEvent.DEFAULT
                    currentPage++
                }
            },
            navigateBack = {
                if (currentPage > 0) {
                    // POP is set before the page changes, so the transition for the new page
                    // already sees the back direction.
                    stackEvent = StackEvent.POP
                    currentPage--
                } else {
                    // Back on page 0 closes the activity, since this screen is the only stack
                    // entry on a first run.
                    activity.finish()
                }
            },
            navigateToLibrary = {
                settingsManager.showStartScreen.update(false)
                navigator.navigate(LibraryScreen, removeCurrent = true)
            }
        )
    }
}
