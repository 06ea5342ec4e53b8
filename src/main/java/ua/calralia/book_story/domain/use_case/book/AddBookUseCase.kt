/*
 * Adds a book to the repository, first saving any given bitmap as a cover file so the stored book
 * points at that file.
 */
package ua.calralia.book_story.domain.use_case.book

import android.graphics.Bitmap
import ua.calralia.book_story.data.repository.BookRepositoryImpl
import ua.calralia.book_story.data.service.CoverImageHandlerImpl
import ua.calralia.book_story.domain.model.library.Book

class AddBookUseCase(
    private val bookRepository: BookRepositoryImpl,
    private val coverImageHandler: CoverImageHandlerImpl
) {

    /**
     * Adds [book] to the library. A [coverImage] is saved first and becomes the book's cover; if
     * it cannot be saved the book is added without one.
     */
    suspend fun execute(book: Book, coverImage: Bitmap? = null) {
        // A failed save gives null, so the book keeps whatever cover Uri it already had; with no
        // bitmap nothing is written.
        val cover = coverImage?.let { coverImageHandler.saveCover(it).getOrNull() }
        bookRepository.insertBook(book.copy(coverImage = cover ?: book.coverImage))
    }
}
