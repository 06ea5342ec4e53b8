/*
 * Turns each back press on the Browse screen into exactly one event, chosen from the two flags the
 * caller passes: clear the selection, hide the search, or navigate to LibraryScreen.
 */
package ua.calralia.book_story.ui.browse

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import ua.calralia.book_story.presentation.browse.BrowseEvent
import ua.calralia.book_story.presentation.library.LibraryScreen
import ua.calralia.book_story.presentation.navigator.Screen

/** Back first clears the selection, then closes the search, then goes to the library. */
@Composable
fun BrowseBackHandler(
    hasSelectedItems: Boolean,
    showSearch: Boolean,
    clearSelectedFiles: (BrowseEvent.OnClearSelectedFiles) -> Unit,
    searchVisibility: (BrowseEvent.OnSearchVisibility) -> Unit,
    navigateToLibrary: (Screen) -> Unit
) {
    // While this is composed, back presses come here instead of going to the default. Each press
    // runs only the first true branch, so with files selected and the search open, leaving takes
    // three presses as the caller's flags update.
    BackHandler {
        when {
            hasSelectedItems -> clearSelectedFiles(BrowseEvent.OnClearSelectedFiles)
            showSearch -> searchVisibility(BrowseEvent.OnSearchVisibility(false))
            else -> navigateToLibrary(LibraryScreen)
        }
    }
}
