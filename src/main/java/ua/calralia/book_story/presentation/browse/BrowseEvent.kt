/*
 * Events from the Browse screen to BrowseModel, covering search, file selection, pinning, list
 * refresh, the filter sheet and the add-books dialog.
 */
package ua.calralia.book_story.presentation.browse

import android.content.Context
import androidx.compose.runtime.Immutable
import ua.calralia.book_story.domain.model.file.NullableBook
import ua.calralia.book_story.presentation.browse.model.SelectableFile

@Immutable
sealed class BrowseEvent {
    /**
     * Focuses the search field once, until search is hidden again.
     */
    data object OnRequestFocus : BrowseEvent()
    data class OnSearchQueryChange(val query: String) : BrowseEvent()
    data class OnSearchVisibility(val show: Boolean) : BrowseEvent()
    /** Toggles the selection of each of [files]. */
    data class OnSelectFiles(val files: List<SelectableFile>) : BrowseEvent()
    data object OnClearSelectedFiles : BrowseEvent()
    /** Pins the folder [path], or unpins it if pinned. */
    data class OnUpdatePinnedPaths(val path: String) : BrowseEvent()
    /**
     * loading shows the full loading state instead of the refresh indicator; hideSearch also
     * closes and clears the search first.
     */
    data class OnRefreshList(val loading: Boolean, val hideSearch: Boolean) : BrowseEvent()
    data object OnShowFilterBottomSheet : BrowseEvent()
    data object OnDismissBottomSheet : BrowseEvent()
    /** Reads the selected files and shows the add dialog with what they hold. */
    data object OnShowAddDialog : BrowseEvent()
    data object OnDismissDialog : BrowseEvent()
    /**
     * Toggles whether one parsed book is checked in the add dialog, matched by equality.
     */
    data class OnSelectAddDialog(val book: NullableBook.NotNull) : BrowseEvent()
    /** Adds the books checked in the add dialog to the library. */
    data class OnActionAddDialog(val context: Context) : BrowseEvent()
}
