/*
 * Implements BookDao by handing each operation to performSuspending with a statement body from the
 * lambdas package. Reads run read-only and outside a transaction, while writes run inside one. The
 * three adapters hold the insert, delete and update SQL and bind entity fields to it. The write
 * lambdas receive this instance along with the book.
 */
package ua.calralia.book_story.data.local.room

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import lambdas.BookByIdQuery
import lambdas.BookDaoLambda
import lambdas.BookSearchLambda
import ua.calralia.book_story.data.local.dto.BookEntity

/** The DAO in the form Room's code generator gives it; the statement bodies are the lambdas in `lambdas/`. */
class BookDao_Impl(private val __db: RoomDatabase) : BookDao {

    /** Binds the eleven columns of the INSERT in BookDaoLambda (bind is public so the lambda can call it). */
    class InsertAdapter : EntityInsertAdapter<BookEntity>() {
        /**
         * nullif turns an id of 0 into NULL, so a new entity with the default id gets the next
         * AUTOINCREMENT id, while a non-zero id replaces that row.
         */
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `BookEntity` (`id`,`title`,`author`,`description`,`filePath`,`scrollIndex`,`scrollOffset`,`progress`,`image`,`currentArticleHref`,`kept`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

        /**
         * Parameter numbers follow the column list above. Nullable text columns bind NULL when
         * absent, and kept is stored as 1 or 0.
         */
        public override fun bind(statement: SQLiteStatement, entity: BookEntity) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindText(2, entity.title)
            statement.bindText(3, entity.author)
            entity.description?.let { statement.bindText(4, it) } ?: statement.bindNull(4)
            statement.bindText(5, entity.filePath)
            statement.bindLong(6, entity.scrollIndex.toLong())
            statement.bindLong(7, entity.scrollOffset.toLong())
            statement.bindDouble(8, entity.progress.toDouble())
            entity.image?.let { statement.bindText(9, it) } ?: statement.bindNull(9)
            entity.currentArticleHref?.let { statement.bindText(10, it) } ?: statement.bindNull(10)
            statement.bindLong(11, if (entity.kept) 1L else 0L)
        }
    }

    val insertAdapter = InsertAdapter()

    val deleteAdapter = object : EntityDeleteOrUpdateAdapter<BookEntity>() {
        override fun createQuery(): String = "DELETE FROM `BookEntity` WHERE `id` = ?"

        // Only the id is bound, so the other fields of the passed entity do not affect which row
        // is deleted.
        override fun bind(statement: SQLiteStatement, entity: BookEntity) {
            statement.bindLong(1, entity.id.toLong())
        }
    }

    val updateAdapter = object : EntityDeleteOrUpdateAdapter<BookEntity>() {
        override fun createQuery(): String =
            "UPDATE OR ABORT `BookEntity` SET `id` = ?,`title` = ?,`author` = ?,`description` = ?,`filePath` = ?,`scrollIndex` = ?,`scrollOffset` = ?,`progress` = ?,`image` = ?,`currentArticleHref` = ?,`kept` = ? WHERE `id` = ?"

        // Reuses the insert binding for parameters 1 to 11, since the SET list has the same column
        // order, then binds the id again for the WHERE clause.
        override fun bind(statement: SQLiteStatement, entity: BookEntity) {
            insertAdapter.bind(statement, entity)
            statement.bindLong(12, entity.id.toLong())
        }
    }

    override suspend fun searchBooks(query: String): List<BookEntity> =
        @Suppress("UNCHECKED_CAST")
        (performSuspending(__db, true, false, BookSearchLambda(query, 0)) as List<BookEntity>)

    override suspend fun findBookById(id: Int): BookEntity? =
        performSuspending(__db, true, false, BookByIdQuery(id)) as BookEntity?

    override suspend fun insertBook(book: BookEntity) {
        // The same lambda class serves all three writes, told apart by the last argument: 1 here,
        // 2 for update and 0 for delete.
        performSuspending(__db, false, true, BookDaoLambda(this, book, 1))
    }

    override suspend fun updateBook(book: BookEntity) {
        performSuspending(__db, false, true, BookDaoLambda(this, book, 2))
    }

    override suspend fun deleteBook(book: BookEntity) {
        performSuspending(__db, false, true, BookDaoLambda(this, book, 0))
    }
}
