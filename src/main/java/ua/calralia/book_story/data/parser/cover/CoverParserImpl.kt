/*
 * Returns a cover bitmap for supported formats and null otherwise.
 */
package ua.calralia.book_story.data.parser.cover

import android.graphics.Bitmap
import java.io.File

/** Picks the cover parser by the file's extension; EPUB is the one format read. */
class CoverParserImpl(private val epubCoverParser: EpubCoverParser) {

    fun parse(file: File): Bitmap? {
        // Lower-casing makes Book.EPUB count as epub.
        return when (file.extension.lowercase()) {
            "epub" -> epubCoverParser.parse(file)
            else -> null
        }
    }
}
