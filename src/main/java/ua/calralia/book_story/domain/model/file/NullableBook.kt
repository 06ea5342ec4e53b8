/*
 * The result of parsing a file: NotNull carries the book and an optional cover bitmap, Null a file
 * name and an optional error message.
 */
package ua.calralia.book_story.domain.model.file

import android.graphics.Bitmap
import ua.calralia.book_story.domain.model.library.Book

/** What reading a file gives: a book with its cover, or the name of a file that could not be read. */
sealed class NullableBook {
    abstract val fileName: String

    data class NotNull(val book: Book, val coverImage: Bitmap?) : NullableBook() {
        override val fileName: String get() = book.title
    }

    data class Null(override val fileName: String, val message: String?) : NullableBook()
}
