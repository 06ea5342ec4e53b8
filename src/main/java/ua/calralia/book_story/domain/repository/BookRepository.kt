/*
 * Library storage for books: search by title, fetch by id, insert, update and delete. All calls
 * suspend, getBook gives null for an unknown id, and only getBooks wraps failure in a Result.
 */
package ua.calralia.book_story.domain.repository

import ua.calralia.book_story.domain.model.library.Book

interface BookRepository {

    /** Books whose title contains [query], case-insensitively; an empty query gives all books. */
    suspend fun getBooks(query: String): Result<List<Book>>

    suspend fun getBook(id: Int): Book?

    /** Inserts a new book (id 0) or replaces the one with its id. */
    suspend fun insertBook(book: Book)

    suspend fun updateBook(book: Book)

    suspend fun deleteBook(book: Book)
}
