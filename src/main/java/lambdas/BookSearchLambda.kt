/*
 * Either searches books by title or adds items to a LazyListScope, depending on mode. Mode 0 casts
 * the receiver to a SQLiteConnection and runs a case-insensitive substring match on the title
 * column. It maps every matching row to a BookEntity and returns the list. Mode 6 adds five fixed
 * settings items, but only when search is exactly "scan_settings". Every other mode adds a single
 * item built from the search text when that text is not blank.
 */
package lambdas

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.util.ArrayList
import ua.calralia.book_story.ui.start.`ComposableSingletons$StartSettingsLayoutScanKt`
import app.ui.CrashContentLambda

/**
 * search has a different role in each mode: query text in mode 0, a tag compared against in mode
 * 6, and content handed to the item in other modes.
 */
class BookSearchLambda(
    val search: String?,
    val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(receiver: Any?): Any? {
        when (mode) {
            0 -> {
                val _connection = receiver as SQLiteConnection
                // LOWER on both sides makes the match case-insensitive, and the concatenation
                // wraps the text in % wildcards. For example, "War" becomes "%war%" and matches a
                // title "The War Years". A % or _ inside the search text also acts as a LIKE
                // wildcard.
                val _sql: String = "\n        SELECT * FROM bookentity\n        WHERE LOWER(title) LIKE '%' || LOWER(?) || '%'\n    "
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    // A null search throws here through !!. An empty string yields the pattern
                    // "%%", which matches every row whose title is not null.
                    _stmt.bindText(_argIndex, search!!)
                    // Column indices are looked up once, before the row loop, and reused for every
                    // row.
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
                    // The result starts empty, so no matches returns an empty list, never null.
                    val _result: MutableList<ua.calralia.book_story.data.local.dto.BookEntity> = ArrayList<ua.calralia.book_story.data.local.dto.BookEntity>()
                    // Each successful step advances to the next matching row; the loop ends when
                    // step returns false.
                    while (_stmt.step()) {
                        val _item: ua.calralia.book_story.data.local.dto.BookEntity
                        val _tmpId: Int
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        val _tmpAuthor: String
                        _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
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
                        // Any non-zero stored integer maps to true.
                        _tmpKept = _stmt.getLong(_columnIndexOfKept).toInt() != 0
                        // Positional arguments must follow the BookEntity constructor's parameter
                        // order.
                        _item = ua.calralia.book_story.data.local.dto.BookEntity(_tmpId,_tmpTitle,_tmpAuthor,_tmpDescription,_tmpFilePath,_tmpScrollIndex,_tmpScrollOffset,_tmpProgress,_tmpImage,_tmpCurrentArticleHref,_tmpKept)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // Closes the statement whether the loop finishes, returns or throws.
                    _stmt.close()
                }
            }
            6 -> {
                val LazyColumn: androidx.compose.foundation.lazy.LazyListScope = receiver as androidx.compose.foundation.lazy.LazyListScope
                // Any other value, including null, adds no items but still returns Unit.
                if (search == "scan_settings") {
                    // Items appear in the list in the order these calls are made.
                    LazyColumn.item(content = `ComposableSingletons$StartSettingsLayoutScanKt`.firstScanItem)
                    LazyColumn.item(content = `ComposableSingletons$StartSettingsLayoutScanKt`.secondScanItem)
                    LazyColumn.item(content = `ComposableSingletons$StartSettingsLayoutScanKt`.thirdScanItem)
                    LazyColumn.item(content = `ComposableSingletons$StartSettingsLayoutScanKt`.fourthScanItem)
                    LazyColumn.item(content = `ComposableSingletons$StartSettingsLayoutScanKt`.fifthScanItem)
                }
                return kotlin.Unit
            }
            else -> {
                // Reached for every mode except 0 and 6.
                val scope = receiver as LazyListScope
                // null, empty and whitespace-only text add nothing; for example, "  " is blank and
                // is skipped.
                if (search != null && !search.isBlank()) {
                    // The cast lets the CrashContentLambda instance serve as the content of one
                    // lazy list item.
                    scope.item(content = CrashContentLambda(search, 3) as @Composable LazyItemScope.() -> Unit)
                }
                return kotlin.Unit
            }
        }
    }
}
