/*
 * Immutable snapshot of the library screen. Selection is stored on each book, so the selected
 * count and the any-selected flag are recomputed from books on every read and never stored.
 */
package ua.calralia.book_story.presentation.library

import androidx.compose.runtime.Immutable
import ua.calralia.book_story.presentation.library.model.SelectableBook

@Immutable
data class LibraryState(
    val books: List<SelectableBook> = emptyList(),
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val showSearch: Boolean = false,
    val searchQuery: String = "",
    val hasFocused: Boolean = false,
    val showDeleteDialog: Boolean = false,
) {
    /**
     * For example, three books with two selected give 2. An empty list gives 0 and makes
     * hasSelectedItems false.
     */
    val selectedItemsCount: Int get() = books.count { it.selected }
    val hasSelectedItems: Boolean get() = books.any { it.selected }
}
