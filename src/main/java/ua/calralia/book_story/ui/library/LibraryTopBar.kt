package ua.calralia.book_story.ui.library

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import app.compose.DefaultsProvider
import app.ui.wrappers.EventCallback
import ua.calralia.book_story.R
import ua.calralia.book_story.presentation.library.LibraryEvent
import ua.calralia.book_story.presentation.library.model.SelectableBook
import ua.calralia.book_story.presentation.navigator.Screen
import ua.calralia.book_story.ui.common.components.common.IconButton
import ua.calralia.book_story.ui.common.components.common.SearchTextField
import ua.calralia.book_story.ui.common.components.common.StyledText

/**
 * The Library's bar in one of three forms: selection (count, select all, delete), search (the
 * field) or plain (title with the book count, search, the main menu).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LibraryTopBar(
    books: List<SelectableBook>,
    selectedItemsCount: Int,
    hasSelectedItems: Boolean,
    showSearch: Boolean,
    isLoading: Boolean,
    searchQuery: String,
    bookCount: Int,
    focusRequester: FocusRequester,
    hasFocused: Boolean,
    isRefreshing: Boolean,
    searchQueryChange: (LibraryEvent.OnSearchQueryChange) -> Unit,
    requestFocus: (LibraryEvent.OnRequestFocus) -> Unit,
    showSearchField: (LibraryEvent.OnShowSearch) -> Unit,
    hideSearch: (LibraryEvent.OnHideSearch) -> Unit,
    selectBook: (LibraryEvent.OnSelectBook) -> Unit,
    clearSelectedBooks: (LibraryEvent.OnClearSelectedBooks) -> Unit,
    showDeleteDialog: (LibraryEvent.OnShowDeleteDialog) -> Unit,
    navigate: (Screen) -> Unit,
) {
    when {
        hasSelectedItems -> TopAppBar(
            navigationIcon = {
                IconButton(icon = Icons.Default.Clear, contentDescription = R.string.library_clear_selection) {
                    clearSelectedBooks(LibraryEvent.OnClearSelectedBooks)
                }
            },
            title = { StyledText(stringResource(R.string.library_selected, selectedItemsCount), maxLines = 1) },
            actions = {
                IconButton(icon = Icons.Default.CheckCircle, contentDescription = R.string.library_select_all) {
                    books.forEach { selectBook(LibraryEvent.OnSelectBook(it.data.id, true)) }
                }
                IconButton(icon = Icons.Default.Delete, contentDescription = R.string.library_delete) {
                    showDeleteDialog(LibraryEvent.OnShowDeleteDialog)
                }
            }
        )

        showSearch -> TopAppBar(
            navigationIcon = {
                IconButton(icon = Icons.AutoMirrored.Default.ArrowBack, contentDescription = R.string.library_close_search) {
                    hideSearch(LibraryEvent.OnHideSearch)
                }
            },
            title = {
                @Suppress("UNCHECKED_CAST")
                SearchTextField(
                    Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        // The field asks for focus once it is laid out (EventCallback kind 11).
                        .onGloballyPositioned { if (!hasFocused) EventCallback(requestFocus as (Any?) -> Any?, 11).invoke(it) },
                    searchQuery,
                    { query -> EventCallback(searchQueryChange as (Any?) -> Any?, 12).invoke(query) },
                    {}
                )
            }
        )

        else -> TopAppBar(
            title = {
                StyledText(
                    if (isLoading) stringResource(R.string.library_title)
                    else stringResource(R.string.library_title_count, stringResource(R.string.library_title), bookCount),
                    maxLines = 1
                )
            },
            actions = {
                IconButton(icon = Icons.Default.Search, contentDescription = R.string.library_search, enabled = !isRefreshing) {
                    showSearchField(LibraryEvent.OnShowSearch)
                }
                IconButton(icon = Icons.Default.Menu, contentDescription = R.string.library_open_menu) {
                    DefaultsProvider(24).invoke()
                }
            }
        )
    }
}
