/*
 * Title placements for grid items, each with its label resource. Ordinals follow declaration
 * order: OVERLAY 0, BELOW 1, HIDDEN 2.
 */
package ua.calralia.book_story.presentation.library.model

import androidx.annotation.StringRes
import ua.calralia.book_story.R

/** Where a grid item shows its title: over the cover, below it, or not at all. */
enum class LibraryTitlePosition(@JvmField @StringRes val titleRes: Int) {
    OVERLAY(R.string.library_title_position_overlay),
    BELOW(R.string.library_title_position_below),
    HIDDEN(R.string.library_title_position_hidden),
}
