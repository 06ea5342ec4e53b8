package ua.calralia.book_story.presentation.browse

import androidx.compose.runtime.Immutable
import androidx.compose.ui.focus.FocusRequester
import ua.calralia.book_story.domain.model.file.NullableBook
import ua.calralia.book_story.presentation.browse.model.SelectableFile

/** A book read for the add dialog, and whether it is checked to be added. */
@Immutable
data class SelectableNullableBook(val data: NullableBook, val selected: Boolean)

@Immutable
data class BrowseState(
    val files: List<SelectableFile> = emptyList(),
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val showSearch: Boolean = false,
    val searchQuery: String = "",
    val hasFocused: Boolean = false,
    val focusRequester: FocusRequester = FocusRequester(),
    val dialog: String? = null,
    val loadingAddDialog: Boolean = false,
    val selectedBooksAddDialog: List<SelectableNullableBook> = emptyList(),
    val bottomSheet: String? = null
) {
    val selectedItemsCount: Int get() = files.count { it.selected }
    val hasSelectedItems: Boolean get() = selectedItemsCount > 0
}
