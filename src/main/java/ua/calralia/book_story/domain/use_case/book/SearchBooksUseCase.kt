/*
 * A thin pass-through to the repository's title search; its Result, failure included, reaches the
 * caller unchanged.
 */
package ua.calralia.book_story.domain.use_case.book

import ua.calralia.book_story.data.repository.BookRepositoryImpl
import ua.calralia.book_story.domain.model.library.Book

class SearchBooksUseCase(private val bookRepository: BookRepositoryImpl) {

    /** Books whose title contains [query]; an empty query gives the whole library. */
    suspend fun execute(query: String): Result<List<Book>> = bookRepository.getBooks(query)
}
