/*
 * Runs one write for a single BookEntity on a SQLiteConnection passed as the receiver. Mode 0
 * deletes through the DAO's delete adapter, mode 1 inserts or replaces with a statement built
 * here, and any other mode updates through the update adapter.
 */
package lambdas

import androidx.sqlite.SQLiteConnection
import ua.calralia.book_story.data.local.room.BookDao_Impl

class BookDaoLambda(
    val dao: BookDao_Impl,
    val entity: ua.calralia.book_story.data.local.dto.BookEntity,
    val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(receiver: Any?): Any? {
        val connection = receiver as SQLiteConnection
        when (mode) {
            0 -> {
                val bookDaoImpl = dao
                // Returns whatever the delete adapter's handle produces.
                return bookDaoImpl.deleteAdapter.handle(connection, entity)
            }
            1 -> {
                val bookDaoImpl = dao
                val entityInsertAdapter = bookDaoImpl.insertAdapter
                // The insert adapter binds the entity, so its binding order must match these
                // eleven columns. nullif turns an id of 0 into NULL, so the id column never
                // receives a literal 0.
                val sql = "INSERT OR REPLACE INTO `BookEntity` (`id`,`title`,`author`,`description`,`filePath`,`scrollIndex`,`scrollOffset`,`progress`,`image`,`currentArticleHref`,`kept`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"
                val stmt = connection.prepare(sql)
                // use closes the statement even when bind or step throws.
                stmt.use {
                    entityInsertAdapter.bind(stmt, entity)
                    // One step executes the insert, and its boolean result is ignored.
                    stmt.step()
                }
                return Unit
            }
            else -> {
                val bookDaoImpl = dao
                // Every mode other than 0 and 1 performs an update.
                return bookDaoImpl.updateAdapter.handle(connection, entity)
            }
        }
    }
}
