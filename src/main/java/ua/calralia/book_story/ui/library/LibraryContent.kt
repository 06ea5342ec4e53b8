package ua.calralia.book_story.ui.library

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.foundation.layout.Box
import ua.calralia.book_story.presentation.library.LibraryEvent
import ua.calralia.book_story.presentation.library.model.LibraryLayout
import ua.calralia.book_story.presentation.library.model.LibraryTitlePosition
import ua.calralia.book_story.presentation.library.model.SelectableBook
import ua.calralia.book_story.presentation.navigator.Screen

/** The Library screen under its pane [title]: the scaffold and, when asked for, the delete dialog. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LibraryContent(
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
    showDeleteDialog: Boolean,
    layout: LibraryLayout,
    gridSize: Int,
    doublePressExit: Boolean,
    refreshState: PullRefreshState,
    title: String,
    searchQueryChange: (LibraryEvent.OnSearchQueryChange) -> Unit,
    requestFocus: (LibraryEvent.OnRequestFocus) -> Unit,
    showSearchField: (LibraryEvent.OnShowSearch) -> Unit,
    hideSearch: (LibraryEvent.OnHideSearch) -> Unit,
    selectBook: (LibraryEvent.OnSelectBook) -> Unit,
    clearSelectedBooks: (LibraryEvent.OnClearSelectedBooks) -> Unit,
    showDeleteDialogEvent: (LibraryEvent.OnShowDeleteDialog) -> Unit,
    navigate: (Screen) -> Unit,
    navigateToReader: (LibraryEvent.OnNavigateToReader) -> Unit,
    pullToRefresh: (LibraryEvent.OnPullToRefresh) -> Unit,
    refreshList: (LibraryEvent.OnRefreshList) -> Unit,
    dismissDialog: (LibraryEvent.OnDismissDialog) -> Unit,
    actionDeleteDialog: (LibraryEvent.OnActionDeleteDialog) -> Unit,
) {
    Box(Modifier.semantics { paneTitle = title }) {
        LibraryScaffold(
            books, selectedItemsCount, hasSelectedItems, titlePosition, showProgress, showSearch,
            isLoading, searchQuery, bookCount, focusRequester, hasFocused, isRefreshing, refreshState,
            layout, gridSize, doublePressExit,
            searchQueryChange, requestFocus, showSearchField, hideSearch, selectBook,
            clearSelectedBooks, showDeleteDialogEvent, navigate, navigateToReader, pullToRefresh,
            refreshList
        )
    }

    if (showDeleteDialog) {
        LibraryDeleteDialog(selectedItemsCount, dismissDialog, actionDeleteDialog)
    }
}
