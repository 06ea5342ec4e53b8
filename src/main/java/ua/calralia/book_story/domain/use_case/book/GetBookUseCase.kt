/*
 * A thin pass-through from callers to the book repository's lookup by id, adding no logic of its
 * own.
 */
package ua.calralia.book_story.domain.use_case.book

import ua.calralia.book_story.data.repository.BookRepositoryImpl
import ua.calralia.book_story.domain.model.library.Book

class GetBookUseCase(private val bookRepository: BookRepositoryImpl) {

    /** The book with [id], or null when there is none. */
    suspend fun getBook(id: Int): Book? = bookRepository.getBook(id)
}
