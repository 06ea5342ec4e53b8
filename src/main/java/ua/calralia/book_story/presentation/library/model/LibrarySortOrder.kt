/*
 * Sort keys for the library, each with its label's string resource. Ordinals follow declaration
 * order, so reordering constants changes every ordinal stored or compared elsewhere.
 */
package ua.calralia.book_story.presentation.library.model

import androidx.annotation.StringRes
import ua.calralia.book_story.R

/** The library's sort keys; CallbackLambda kind 13 gives each its key. */
enum class LibrarySortOrder(@JvmField @StringRes val titleRes: Int) {
    NAME(R.string.library_sort_name),
    LAST_READ(R.string.library_sort_last_read),
    PROGRESS(R.string.library_sort_progress),
    LAST_OPENED(R.string.library_sort_last_opened),
    AUTHOR(R.string.library_sort_author),
}
