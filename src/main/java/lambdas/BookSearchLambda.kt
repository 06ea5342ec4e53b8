package lambdas

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.d
import androidx.compose.ui.semantics.e
import androidx.room.util.SQLiteStatementUtil
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.util.ArrayList
import ua.calralia.book_story.ui.start.`ComposableSingletons$StartSettingsLayoutScanKt`
import app.ui.CrashContentLambda
import kotlin.text.Strings

/**
 * The mode picks one of nine behaviours, all driven by the single search string. Most branches
 * apply !! to search, so a null search throws NullPointerException there.
 */
class BookSearchLambda(
    val search: String?,
    val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(receiver: Any?): Any? {
        when (mode) {
            0 -> {
                val _connection = receiver as SQLiteConnection
                // Both sides are lowercased and the term is wrapped in % on each side. This makes
                // the match a case-insensitive substring test: "dune" matches "Dune Messiah". A %
                // or _ inside search also acts as a wildcard, because it becomes part of the
                // pattern.
                val _sql: String = "\n        SELECT * FROM bookentity\n        WHERE LOWER(title) LIKE '%' || LOWER(?) || '%'\n    "
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    // A null search throws here, before any row is read. The finally block still
                    // closes the statement.
                    _stmt.m(search!!, _argIndex)
                    val _columnIndexOfId: Int = SQLiteStatementUtil.c(_stmt, "id")
                    val _columnIndexOfTitle: Int = SQLiteStatementUtil.c(_stmt, "title")
                    val _columnIndexOfAuthor: Int = SQLiteStatementUtil.c(_stmt, "author")
                    val _columnIndexOfDescription: Int = SQLiteStatementUtil.c(_stmt, "description")
                    val _columnIndexOfFilePath: Int = SQLiteStatementUtil.c(_stmt, "filePath")
                    val _columnIndexOfScrollIndex: Int = SQLiteStatementUtil.c(_stmt, "scrollIndex")
                    val _columnIndexOfScrollOffset: Int = SQLiteStatementUtil.c(_stmt, "scrollOffset")
                    val _columnIndexOfProgress: Int = SQLiteStatementUtil.c(_stmt, "progress")
                    val _columnIndexOfImage: Int = SQLiteStatementUtil.c(_stmt, "image")
                    val _columnIndexOfCurrentArticleHref: Int = SQLiteStatementUtil.c(_stmt, "currentArticleHref")
                    val _columnIndexOfKept: Int = SQLiteStatementUtil.c(_stmt, "kept")
                    val _result: MutableList<ua.calralia.book_story.data.local.dto.BookEntity> = ArrayList<ua.calralia.book_story.data.local.dto.BookEntity>()
                    // Every matching row is collected. With no ORDER BY, rows come in whatever
                    // order SQLite yields them. When nothing matches, the result is an empty list,
                    // never null.
                    while (_stmt.step()) {
                        val _item: ua.calralia.book_story.data.local.dto.BookEntity
                        val _tmpId: Int
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpTitle: String
                        _tmpTitle = _stmt.n(_columnIndexOfTitle)
                        val _tmpAuthor: String
                        _tmpAuthor = _stmt.n(_columnIndexOfAuthor)
                        val _tmpDescription: String?
                        if (_stmt.isNull(_columnIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _stmt.n(_columnIndexOfDescription)
                        }
                        val _tmpFilePath: String
                        _tmpFilePath = _stmt.n(_columnIndexOfFilePath)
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
                            _tmpImage = _stmt.n(_columnIndexOfImage)
                        }
                        val _tmpCurrentArticleHref: String?
                        if (_stmt.isNull(_columnIndexOfCurrentArticleHref)) {
                            _tmpCurrentArticleHref = null
                        } else {
                            _tmpCurrentArticleHref = _stmt.n(_columnIndexOfCurrentArticleHref)
                        }
                        val _tmpKept: Boolean
                        _tmpKept = _stmt.getLong(_columnIndexOfKept).toInt() != 0
                        _item = ua.calralia.book_story.data.local.dto.BookEntity(_tmpId,_tmpTitle,_tmpAuthor,_tmpDescription,_tmpFilePath,_tmpScrollIndex,_tmpScrollOffset,_tmpProgress,_tmpImage,_tmpCurrentArticleHref,_tmpKept)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            1 -> {
                // Modes 3 and 7 make this same call and then add e(..., Role.g). Mode 1 makes only
                // this call.
                d(receiver as SemanticsPropertyReceiver, search!!)
                return kotlin.Unit
            }
            2 -> {
                val semantics: androidx.compose.ui.semantics.SemanticsPropertyReceiver = receiver as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                val errorMessageKey: String = search!!
                androidx.compose.ui.semantics.SemanticsProperties.e.a(semantics, errorMessageKey)
                return kotlin.Unit
            }
            3 -> {
                val receiver: SemanticsPropertyReceiver = receiver as SemanticsPropertyReceiver
                d(receiver, search!!)
                e(receiver, Role.g)
                return Unit
            }
            4 -> {
                val semanticsReceiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver = receiver as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                val contentDescriptionValue: String = search!!
                val contentDescriptionKey = androidx.compose.ui.semantics.SemanticsProperties.e
                contentDescriptionKey.a(semanticsReceiver, contentDescriptionValue)

                // The value passed here is always 0.0f, whatever search holds.
                val progressValue: Float = 0.0f
                val progressKey = androidx.compose.ui.semantics.SemanticsProperties.t
                progressKey.a(semanticsReceiver, progressValue)

                return kotlin.Unit
            }
            5 -> {
                val semantics: androidx.compose.ui.semantics.SemanticsPropertyReceiver = receiver as androidx.compose.ui.semantics.SemanticsPropertyReceiver

                val errorContentDescription: String = search!!

                val live: Int = LiveRegionMode.c

                androidx.compose.ui.semantics.SemanticsProperties.k.a(semantics, LiveRegionMode(live))
                androidx.compose.ui.semantics.SemanticsProperties.e.a(semantics, errorContentDescription)

                return kotlin.Unit
            }
            6 -> {
                val LazyColumn: androidx.compose.foundation.lazy.LazyListScope = receiver as androidx.compose.foundation.lazy.LazyListScope
                // The match is exact and case-sensitive. Any other value, null included, adds
                // nothing. When it matches, the five items are added in the fixed order shown.
                if (search == "scan_settings") {
                    androidx.compose.foundation.lazy.LazyListScope.a(LazyColumn, `ComposableSingletons$StartSettingsLayoutScanKt`.firstScanItem)
                    androidx.compose.foundation.lazy.LazyListScope.a(LazyColumn, `ComposableSingletons$StartSettingsLayoutScanKt`.secondScanItem)
                    androidx.compose.foundation.lazy.LazyListScope.a(LazyColumn, `ComposableSingletons$StartSettingsLayoutScanKt`.thirdScanItem)
                    androidx.compose.foundation.lazy.LazyListScope.a(LazyColumn, `ComposableSingletons$StartSettingsLayoutScanKt`.fourthScanItem)
                    androidx.compose.foundation.lazy.LazyListScope.a(LazyColumn, `ComposableSingletons$StartSettingsLayoutScanKt`.fifthScanItem)
                }
                return kotlin.Unit
            }
            7 -> {
                val semantics: androidx.compose.ui.semantics.SemanticsPropertyReceiver = receiver as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                d(semantics, search!!)
                e(semantics, Role.g)
                return kotlin.Unit
            }
            8 -> {
                // In this mode the receiver must be a String.
                val tag: String = receiver as String
                // A blank piece keeps whichever of the two strings is longer
                if (!tag.isBlank()) {
                    // Here search goes to Strings.merge unchecked and may be null.
                    return Strings.merge(search, tag)
                } else {
                    // A null search throws here. Equal lengths favour tag: tag "   " against
                    // search "abc" returns tag.
                    return if (tag.length >= search!!.length) tag else search
                }
            }
            else -> {
                val scope = receiver as LazyListScope
                // A null, empty or whitespace-only search adds no item.
                if (search != null && !search.isBlank()) {
                    LazyListScope.a(scope, ComposableLambdaImpl(CrashContentLambda(search, 3), true, 13256349))
                }
                return kotlin.Unit
            }
        }
    }
}
