/*
 * Opens the EPUB as a zip, reads its package document and decodes the cover entry into a bitmap.
 */
package ua.calralia.book_story.data.parser.cover

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.util.zip.ZipFile
import ua.calralia.book_story.data.parser.file.EpubFileParser

/**
 * Finds an EPUB's cover image: the manifest item marked "cover-image" (EPUB 3), else the item the
 * <meta name="cover"> names (EPUB 2). No cover gives null.
 */
class EpubCoverParser {

    fun parse(file: File): Bitmap? {
        return ZipFile(file).use { zip ->
            val opf = EpubFileParser.readOpf(zip) ?: return null
            val coverId = opf.selectFirst("meta[name=cover]")?.attr("content")
            // The ~= selector matches cover-image as one space-separated token of properties, so
            // "cover-image svg" counts.
            val item = opf.selectFirst("manifest > item[properties~=cover-image]")
                ?: coverId?.let { id -> opf.select("manifest > item").firstOrNull { it.id() == id } }
                ?: return null
            val href = item.attr("href").takeIf { it.isNotBlank() } ?: return null
            // Hrefs are relative to the package document's folder.
            val folder = opf.location().substringBeforeLast('/', "")
            // For example, location OEBPS/content.opf and href images/c.jpg give the entry
            // OEBPS/images/c.jpg, while a package at the root uses href as is.
            val entryName = if (folder.isEmpty()) href else "$folder/$href"
            val entry = zip.getEntry(entryName) ?: return null
            // decodeStream returns null for bytes it cannot decode.
            zip.getInputStream(entry).use { BitmapFactory.decodeStream(it) }
        }
    }
}
