/*
 * Resolves stored book paths to Uris and readable file names.
 */
package ua.calralia.book_story.data.mapper.file

import android.app.Application
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * Maps a book's filePath (a document URI, or a plain path for files the app keeps itself) to a
 * Uri and a file name.
 */
class FileMapperImpl(val application: Application) {

    fun toUri(path: String): Uri {
        // A string that already carries a content or file scheme is parsed, and anything else,
        // such as /data/books/a.epub, becomes a file Uri.
        return if (path.startsWith("content://") || path.startsWith("file://")) {
            Uri.parse(path)
        } else {
            Uri.fromFile(File(path))
        }
    }

    /** The display name of the file, or the last segment of its path when none can be read. */
    fun toName(path: String): String {
        val uri = toUri(path)
        if (uri.scheme == "content") {
            // Query failures are swallowed, and use closes the cursor even on the early return. A
            // failed or empty lookup therefore falls through to the path fallback.
            runCatching {
                application.contentResolver.query(
                    uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null
                )?.use { cursor ->
                    if (cursor.moveToFirst()) return cursor.getString(0)
                }
            }
        }
        return (uri.lastPathSegment ?: path).substringAfterLast('/')
    }
}
