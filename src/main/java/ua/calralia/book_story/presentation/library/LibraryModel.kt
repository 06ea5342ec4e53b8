package ua.calralia.book_story.presentation.library

import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ua.calralia.book_story.data.worker.KDriveAutoSync
import ua.calralia.book_story.domain.use_case.book.DeleteBookUseCase
import ua.calralia.book_story.domain.use_case.book.SearchBooksUseCase
import ua.calralia.book_story.presentation.library.model.SelectableBook

class LibraryModel(
    private val searchBooks: SearchBooksUseCase,
    private val deleteBook: DeleteBookUseCase,
    private val autoSync: KDriveAutoSync,
) : ViewModel() {

    private val _state = MutableStateFlow(LibraryState())
    val state: StateFlow<LibraryState> = _state.asStateFlow()

    val focusRequester = FocusRequester()

    private var searchJob: Job? = null

    init {
        viewModelScope.launch {
            loadBooks()
            // Books added or removed elsewhere (sync, retention) reload the list.
            LibraryScreen.refreshSignal.collect { loadBooks() }
        }
    }

    fun onEvent(event: LibraryEvent) {
        when (event) {
            LibraryEvent.OnRequestFocus -> {
                if (!_state.value.hasFocused) {
                    runCatching { focusRequester.requestFocus() }
                    _state.update { it.copy(hasFocused = true) }
                }
            }

            LibraryEvent.OnShowSearch -> _state.update { it.copy(showSearch = true, hasFocused = false) }

            LibraryEvent.OnHideSearch -> {
                _state.update { it.copy(showSearch = false, searchQuery = "") }
                search()
            }

            is LibraryEvent.OnSearchQueryChange -> {
                _state.update { it.copy(searchQuery = event.query) }
                search()
            }

            is LibraryEvent.OnSelectBook -> _state.update { state ->
                state.copy(books = state.books.map {
                    if (it.data.id == event.id) it.copy(selected = event.select ?: !it.selected) else it
                })
            }

            LibraryEvent.OnClearSelectedBooks -> _state.update { state ->
                state.copy(books = state.books.map { it.copy(selected = false) })
            }

            LibraryEvent.OnShowDeleteDialog -> _state.update { it.copy(showDeleteDialog = true) }

            LibraryEvent.OnDismissDialog -> _state.update { it.copy(showDeleteDialog = false) }

            LibraryEvent.OnActionDeleteDialog -> viewModelScope.launch {
                val selected = _state.value.books.filter { it.selected }
                _state.update { it.copy(showDeleteDialog = false) }
                selected.forEach { deleteBook.execute(it.data) }
                loadBooks()
            }

            // The screen opens the book; nothing to keep here.
            is LibraryEvent.OnNavigateToReader -> Unit

            LibraryEvent.OnPullToRefresh -> viewModelScope.launch {
                _state.update { it.copy(isRefreshing = true) }
                // New issues from kDrive first, when sync is set up; a failed sync still reloads.
                runCatching { autoSync.syncNow() }
                loadBooks()
                _state.update { it.copy(isRefreshing = false) }
            }

            LibraryEvent.OnRefreshList -> viewModelScope.launch { loadBooks() }
        }
    }

    private fun search() {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            delay(300)
            loadBooks()
        }
    }

    /** Reads the books matching the query, keeping the selection of those still there. */
    private suspend fun loadBooks() {
        val books = searchBooks.execute(_state.value.searchQuery.trim()).getOrDefault(emptyList())
        _state.update { state ->
            val selected = state.books.filter { it.selected }.map { it.data.id }.toSet()
            state.copy(
                books = books.map { SelectableBook(it, it.id in selected) },
                isLoading = false
            )
        }
    }
}
