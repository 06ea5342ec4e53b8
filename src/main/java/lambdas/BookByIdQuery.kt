/*
 * Looks up one book by id or schedules nested prefetching, depending on which constructor built
 * it. The private constructor stores an integer mode: the single-argument constructor sets 0 and
 * the two-argument constructor sets 1. invoke then casts its untyped receiver to the type that
 * mode expects. Mode 0 runs a one-parameter SELECT on a SQLiteConnection and maps the first row to
 * a BookEntity, or returns null. Any other mode schedules prefetch of consecutive indices starting
 * at bookId. Passing a receiver of the wrong type for the mode throws ClassCastException at the
 * cast.
 */
package lambdas

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
class BookByIdQuery private constructor(
    val mode: Int,
    val bookId: Int
) : Function1<Any?, Any?> {

    /**
     * Builds a mode 0 instance, whose receiver must be a SQLiteConnection.
     */
    constructor(bookId: Int) : this(0, bookId)
    /**
     * Builds a mode 1 instance, whose receiver must be a NestedPrefetchScope; bookId then serves
     * as the first index to prefetch.
     */
    constructor(state: androidx.compose.foundation.lazy.LazyListState, bookId: Int) : this(1, bookId)

    /**
     * Only mode 0 takes the query branch; every other mode value, not just 1, falls into the
     * prefetch branch.
     */
    override fun invoke(receiver: Any?): Any? {
        when (mode) {
            0 -> {
                val _connection = receiver as SQLiteConnection
                val _sql: String = "SELECT * FROM bookentity WHERE id=?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _argIndex: Int = 1
                    // The single placeholder sits at index 1; the Int id is widened to Long for
                    // binding.
                    _stmt.bindLong(_argIndex, bookId.toLong())
                    // Indices are resolved by column name, so the order of columns under SELECT *
                    // does not matter; a missing column throws before any row is read.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
                    val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                    val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
                    val _columnIndexOfScrollIndex: Int = getColumnIndexOrThrow(_stmt, "scrollIndex")
                    val _columnIndexOfScrollOffset: Int = getColumnIndexOrThrow(_stmt, "scrollOffset")
                    val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
                    val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
                    val _columnIndexOfCurrentArticleHref: Int = getColumnIndexOrThrow(_stmt, "currentArticleHref")
                    val _columnIndexOfKept: Int = getColumnIndexOrThrow(_stmt, "kept")
                    // step is called at most once, so only the first matching row is mapped even
                    // if several share the id.
                    val _result: ua.calralia.book_story.data.local.dto.BookEntity?
                    if (_stmt.step()) {
                        val _tmpId: Int
                        // The stored 64-bit value is narrowed to Int, as are the scroll fields
                        // below.
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        val _tmpAuthor: String
                        _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
                        // Only description, image and currentArticleHref are checked with isNull;
                        // title, author and filePath are read directly as non-null text.
                        val _tmpDescription: String?
                        if (_stmt.isNull(_columnIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                        }
                        val _tmpFilePath: String
                        _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
                        val _tmpScrollIndex: Int
                        _tmpScrollIndex = _stmt.getLong(_columnIndexOfScrollIndex).toInt()
                        val _tmpScrollOffset: Int
                        _tmpScrollOffset = _stmt.getLong(_columnIndexOfScrollOffset).toInt()
                        val _tmpProgress: Float
                        // The column is read as a double and narrowed to Float, so very precise
                        // fractions can lose digits.
                        _tmpProgress = _stmt.getDouble(_columnIndexOfProgress).toFloat()
                        val _tmpImage: String?
                        if (_stmt.isNull(_columnIndexOfImage)) {
                            _tmpImage = null
                        } else {
                            _tmpImage = _stmt.getText(_columnIndexOfImage)
                        }
                        val _tmpCurrentArticleHref: String?
                        if (_stmt.isNull(_columnIndexOfCurrentArticleHref)) {
                            _tmpCurrentArticleHref = null
                        } else {
                            _tmpCurrentArticleHref = _stmt.getText(_columnIndexOfCurrentArticleHref)
                        }
                        val _tmpKept: Boolean
                        // Any non-zero stored integer counts as true, e.g. 1 or 2 gives true and 0
                        // gives false.
                        _tmpKept = _stmt.getLong(_columnIndexOfKept).toInt() != 0
                        // Arguments are positional, so this order must match the BookEntity
                        // constructor's parameter order.
                        _result = ua.calralia.book_story.data.local.dto.BookEntity(_tmpId,_tmpTitle,_tmpAuthor,_tmpDescription,_tmpFilePath,_tmpScrollIndex,_tmpScrollOffset,_tmpProgress,_tmpImage,_tmpCurrentArticleHref,_tmpKept)
                    } else {
                        // No matching row gives null rather than an exception.
                        _result = null
                    }
                    return _result
                } finally {
                    // Runs on both the return and any exception from binding or mapping, so the
                    // statement is always closed.
                    _stmt.close()
                }
            }
            else -> {
                val prefetchScope: androidx.compose.foundation.lazy.layout.NestedPrefetchScope = receiver as androidx.compose.foundation.lazy.layout.NestedPrefetchScope
                // Nothing is read here under observation.
                androidx.compose.runtime.snapshots.Snapshot.withoutReadObservation { }

                // Two items when the scope reports no count of its own
                val minPages =
                    if (prefetchScope.nestedPrefetchItemCount == -1) 2 else prefetchScope.nestedPrefetchItemCount

                // With bookId 5 and a count of -1, minPages is 2 and indices 5 and 6 are
                // scheduled; a reported count of 0 schedules nothing.
                for (i in 0 until minPages) {
                    prefetchScope.schedulePrefetch(bookId + i)
                }
                // The prefetch branch returns Unit, not a value.
                return kotlin.Unit
            }
        }
    }
}
