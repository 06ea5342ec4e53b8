/*
 * Holds the Browse screen's state in one StateFlow and turns each BrowseEvent into state changes
 * and background jobs. listJob is the list load and addDialogJob the add-dialog work, and each new
 * launch cancels the one before it. The list keeps the selection across reloads by path. Adding
 * books ends by signalling the Library to reload and listing the files again.
 */
package ua.calralia.book_story.presentation.browse

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ua.calralia.book_story.R
import ua.calralia.book_story.domain.model.file.NullableBook
import ua.calralia.book_story.domain.use_case.book.AddBookUseCase
import ua.calralia.book_story.domain.use_case.file_system.GetBookFromFileUseCase
import ua.calralia.book_story.domain.use_case.file_system.GetFilesUseCase
import ua.calralia.book_story.presentation.library.LibraryScreen
import ua.calralia.book_story.ui.common.helpers.showToast

@HiltViewModel
class BrowseModel @Inject constructor(
    private val addBookUseCase: AddBookUseCase,
    private val getFilesUseCase: GetFilesUseCase,
    private val getBookFromFileUseCase: GetBookFromFileUseCase
) : ViewModel() {

    private val _state = MutableStateFlow(BrowseState())
    val state: StateFlow<BrowseState> = _state.asStateFlow()

    /**
     * Cancelled before each reload, so at most one list load is active.
     */
    private var listJob: Job? = null
    /**
     * Shared by parsing files for the dialog and adding books, so cancelling it stops whichever is
     * running.
     */
    private var addDialogJob: Job? = null

    fun onEvent(event: BrowseEvent) {
        when (event) {
            BrowseEvent.OnRequestFocus -> {
                // hasFocused limits the request to once per search session. requestFocus throws if
                // the requester is not attached yet; runCatching swallows that, and hasFocused is
                // set anyway.
                if (!_state.value.hasFocused) {
                    runCatching { _state.value.focusRequester.requestFocus() }
                    _state.update { it.copy(hasFocused = true) }
                }
            }

            is BrowseEvent.OnSearchQueryChange -> {
                _state.update { it.copy(searchQuery = event.query) }
                // Every change to the query reloads the list; refreshList cancels the previous
                // load first.
                refreshList(loading = false)
            }

            is BrowseEvent.OnSearchVisibility -> {
                _state.update {
                    if (event.show) it.copy(showSearch = true)
                    else it.copy(showSearch = false, searchQuery = "", hasFocused = false)
                }
                // Hiding search clears the query, so the list reloads without it; showing search
                // leaves the list as it is.
                if (!event.show) refreshList(loading = false)
            }

            is BrowseEvent.OnSelectFiles -> {
                // Paths form a set, so each listed file toggles at most once even if it is passed
                // twice.
                val paths = event.files.map { it.path }.toSet()
                _state.update { state ->
                    state.copy(files = state.files.map {
                        if (it.path in paths) it.copy(selected = !it.selected) else it
                    })
                }
            }

            BrowseEvent.OnClearSelectedFiles -> {
                _state.update { state -> state.copy(files = state.files.map { it.copy(selected = false) }) }
            }

            // The pinned folders are a setting: BrowseScreen keeps them and refreshes the list.
            is BrowseEvent.OnUpdatePinnedPaths -> refreshList(loading = false)

            is BrowseEvent.OnRefreshList -> {
                if (event.hideSearch) {
                    _state.update { it.copy(showSearch = false, searchQuery = "", hasFocused = false) }
                }
                refreshList(event.loading)
            }

            BrowseEvent.OnShowFilterBottomSheet -> _state.update { it.copy(bottomSheet = FILTER) }

            BrowseEvent.OnDismissBottomSheet -> _state.update { it.copy(bottomSheet = null) }

            BrowseEvent.OnShowAddDialog -> {
                val selected = _state.value.files.filter { it.selected }
                // With nothing selected, no dialog opens.
                if (selected.isEmpty()) return
                _state.update {
                    // The dialog opens at once in its loading state, cleared of any earlier books.
                    it.copy(dialog = ADD, loadingAddDialog = true, selectedBooksAddDialog = emptyList())
                }
                addDialogJob?.cancel()
                addDialogJob = viewModelScope.launch {
                    // Files are parsed one after another. An entry starts checked only if it
                    // parsed into a book, so failures are listed but unchecked.
                    val books = selected.map { file ->
                        val book = getBookFromFileUseCase.execute(file.path)
                        SelectableNullableBook(book, selected = book is NullableBook.NotNull)
                    }
                    _state.update { it.copy(loadingAddDialog = false, selectedBooksAddDialog = books) }
                }
            }

            is BrowseEvent.OnSelectAddDialog -> {
                _state.update { state ->
                    state.copy(selectedBooksAddDialog = state.selectedBooksAddDialog.map {
                        // Entries are compared with equals, so every entry equal to the event's
                        // book toggles.
                        if (it.data == event.book) it.copy(selected = !it.selected) else it
                    })
                }
            }

            BrowseEvent.OnDismissDialog -> {
                // Cancels a parse or an add still running; an add cut off here may have stored
                // only some of the books.
                addDialogJob?.cancel()
                _state.update {
                    it.copy(dialog = null, loadingAddDialog = false, selectedBooksAddDialog = emptyList())
                }
            }

            is BrowseEvent.OnActionAddDialog -> {
                // Only checked entries that parsed into a book are added; a checked failure is
                // dropped here.
                val books = _state.value.selectedBooksAddDialog
                    .filter { it.selected }
                    .mapNotNull { it.data as? NullableBook.NotNull }
                if (books.isEmpty()) return
                // Replaces a parse still running, so its result cannot reset the list being added.
                addDialogJob?.cancel()
                addDialogJob = viewModelScope.launch {
                    // Books are added in order, each saving its cover first; the toast reports
                    // books.size.
                    books.forEach { addBookUseCase.execute(it.book, it.coverImage) }
                    showToast(
                        event.context.getString(R.string.browse_books_added, books.size),
                        event.context,
                        false
                    )
                    _state.update {
                        it.copy(dialog = null, loadingAddDialog = false, selectedBooksAddDialog = emptyList())
                    }
                    // The timestamp only makes each signal distinct, so the Library reloads and
                    // shows the new books.
                    LibraryScreen.refreshSignal.tryEmit(System.currentTimeMillis())
                    refreshList(loading = false)
                }
            }
        }
    }

    private fun refreshList(loading: Boolean) {
        listJob?.cancel()
        // loading can only turn isLoading on. Example: refreshList(true) gives isLoading true and
        // isRefreshing false, while refreshList(false) keeps isLoading as it was and sets
        // isRefreshing true.
        _state.update { it.copy(isLoading = loading || it.isLoading, isRefreshing = !loading) }
        listJob = viewModelScope.launch {
            // The selection is read when the job starts, so toggles made before then carry over; a
            // file missing from the new list loses its selection.
            val selected = _state.value.files.filter { it.selected }.map { it.path }.toSet()
            // The query is read at launch too, so the load uses the newest query.
            val files = getFilesUseCase.execute(_state.value.searchQuery)
                .map { it.copy(selected = it.path in selected) }
            // Both flags clear together once files arrive; a cancelled load leaves them for the
            // next load to clear.
            _state.update { it.copy(files = files, isLoading = false, isRefreshing = false) }
        }
    }

    companion object {
        /**
         * Ids stored in the dialog and bottomSheet fields of the state; null there means nothing
         * is open.
         */
        const val ADD = "add_dialog"
        const val FILTER = "filter_bottom_sheet"
    }
}
