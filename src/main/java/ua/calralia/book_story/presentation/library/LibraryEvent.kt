package ua.calralia.book_story.presentation.library

sealed class LibraryEvent {
    data object OnRequestFocus : LibraryEvent()
    data object OnShowSearch : LibraryEvent()
    data object OnHideSearch : LibraryEvent()
    data class OnSearchQueryChange(val query: String) : LibraryEvent()

    /** Flips the book's selection; a non-null [select] sets it instead. */
    data class OnSelectBook(val id: Int, val select: Boolean?) : LibraryEvent()
    data object OnClearSelectedBooks : LibraryEvent()
    data object OnShowDeleteDialog : LibraryEvent()
    data object OnDismissDialog : LibraryEvent()
    data object OnActionDeleteDialog : LibraryEvent()
    data class OnNavigateToReader(val id: Int) : LibraryEvent()
    data object OnPullToRefresh : LibraryEvent()
    data object OnRefreshList : LibraryEvent()
}
