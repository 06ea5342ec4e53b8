/*
 * Pairs a library Book with the screen's selection flag, which is off by default.
 */
package ua.calralia.book_story.presentation.library.model

import androidx.compose.runtime.Immutable
import ua.calralia.book_story.domain.model.library.Book

@Immutable
data class SelectableBook(
    @JvmField val data: Book,
    @JvmField val selected: Boolean = false,
)
