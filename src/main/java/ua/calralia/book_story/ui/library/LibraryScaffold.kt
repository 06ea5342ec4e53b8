package ua.calralia.book_story.ui.library

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.ui.library.LibraryItemLambda
import ua.calralia.book_story.presentation.library.LibraryEvent
import ua.calralia.book_story.presentation.library.model.LibraryLayout
import ua.calralia.book_story.presentation.library.model.LibraryTitlePosition
import ua.calralia.book_story.presentation.library.model.SelectableBook
import ua.calralia.book_story.presentation.navigator.Screen

/** The Library page: its top bar, the books (pull to refresh) or the empty placeholder, and back handling. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LibraryScaffold(
    books: List<SelectableBook>,
    selectedItemsCount: Int,
    hasSelectedItems: Boolean,
    titlePosition: LibraryTitlePosition,
    showProgress: Boolean,
    showSearch: Boolean,
    isLoading: Boolean,
    searchQuery: String,
    bookCount: Int,
    focusRequester: FocusRequester,
    hasFocused: Boolean,
    isRefreshing: Boolean,
    refreshState: PullRefreshState,
    layout: LibraryLayout,
    gridSize: Int,
    doublePressExit: Boolean,
    searchQueryChange: (LibraryEvent.OnSearchQueryChange) -> Unit,
    requestFocus: (LibraryEvent.OnRequestFocus) -> Unit,
    showSearchField: (LibraryEvent.OnShowSearch) -> Unit,
    hideSearch: (LibraryEvent.OnHideSearch) -> Unit,
    selectBook: (LibraryEvent.OnSelectBook) -> Unit,
    clearSelectedBooks: (LibraryEvent.OnClearSelectedBooks) -> Unit,
    showDeleteDialog: (LibraryEvent.OnShowDeleteDialog) -> Unit,
    navigate: (Screen) -> Unit,
    navigateToReader: (LibraryEvent.OnNavigateToReader) -> Unit,
    pullToRefresh: (LibraryEvent.OnPullToRefresh) -> Unit,
    refreshList: (LibraryEvent.OnRefreshList) -> Unit,
) {
    // Books added elsewhere (Browse, an opened file) show on return.
    LaunchedEffect(Unit) { refreshList(LibraryEvent.OnRefreshList) }

    LibraryBackHandler(hasSelectedItems, showSearch, doublePressExit, clearSelectedBooks, hideSearch)

    Scaffold(
        containerColor = MaterialTheme.colorScheme.surface,
        topBar = {
            LibraryTopBar(
                books, selectedItemsCount, hasSelectedItems, showSearch, isLoading, searchQuery,
                bookCount, focusRequester, hasFocused, isRefreshing,
                searchQueryChange, requestFocus, showSearchField, hideSearch, selectBook,
                clearSelectedBooks, showDeleteDialog, navigate
            )
        }
    ) { padding ->
        Box(
            Modifier
                .fillMaxSize()
                .padding(padding)
                .pullRefresh(refreshState)
        ) {
            @Suppress("UNCHECKED_CAST")
            val itemContent = remember(layout, hasSelectedItems, titlePosition, showProgress, selectBook, navigateToReader) {
                LibraryItemLambda(
                    layout, hasSelectedItems, titlePosition, showProgress,
                    selectBook as (LibraryEvent) -> Unit, navigateToReader as (LibraryEvent) -> Unit
                )
            }
            if (layout == LibraryLayout.GRID) {
                LibraryGridLayout(books, gridSize) { book -> itemContent(book) }
            } else {
                LibraryListLayout(books) { book -> itemContent(book) }
            }

            if (books.isEmpty()) {
                LibraryEmptyPlaceholder(isLoading, isRefreshing, showSearch, pullToRefresh)
            }

            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = refreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                backgroundColor = MaterialTheme.colorScheme.surfaceContainer,
                contentColor = MaterialTheme.colorScheme.primary
            )
        }
    }
}
