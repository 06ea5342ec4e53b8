/*
 * Declares the book table's search, lookup, insert, update and delete operations as suspending
 * calls.
 */
package ua.calralia.book_story.data.local.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import ua.calralia.book_story.data.local.dto.BookEntity

@Dao
interface BookDao {

    /**
     * Matching is a case-folded substring test. An empty query becomes '%%' and returns every
     * book, and a % or _ in the query acts as a wildcard.
     */
    @Query(
        """
        SELECT * FROM bookentity
        WHERE LOWER(title) LIKE '%' || LOWER(:query) || '%'
    """
    )
    suspend fun searchBooks(query: String): List<BookEntity>

    @Query("SELECT * FROM bookentity WHERE id=:id")
    suspend fun findBookById(id: Int): BookEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBook(book: BookEntity)

    @Update
    suspend fun updateBook(book: BookEntity)

    @Delete
    suspend fun deleteBook(book: BookEntity)
}
