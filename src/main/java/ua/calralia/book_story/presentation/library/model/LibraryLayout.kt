/*
 * Display modes for the library, each carrying the string resource that labels it.
 */
package ua.calralia.book_story.presentation.library.model

import androidx.annotation.StringRes
import ua.calralia.book_story.R

enum class LibraryLayout(@JvmField @StringRes val titleRes: Int) {
    GRID(R.string.library_layout_grid),
    LIST(R.string.library_layout_list),
}
