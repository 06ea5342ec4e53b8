/*
 * Builds minimal EPUB archives on disk. write lays down a mimetype entry, a container.xml pointing
 * at OEBPS/content.opf, and a package document that wraps the caller's metadata and manifest
 * fragments, followed by any extra entries. book fills those fragments for a book with a title and
 * an author, whose cover is the small PNG from png marked by the EPUB 3 cover-image property.
 */
package ua.calralia.book_story.browse

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Writes small EPUB files for the Browse tests. */
object EpubFiles {

    fun png(): ByteArray {
        // 4 by 6 pixels, so tests can check a decoded width of 4 and height of 6.
        val bitmap = Bitmap.createBitmap(4, 6, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(0xFF3366CC.toInt())
        // PNG is lossless, so the quality argument of 100 has no effect.
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }

    /**
     * An EPUB whose package document (at OEBPS/content.opf) holds [metadata] and [manifest];
     * [files] are further entries (path to bytes).
     */
    fun write(
        file: File,
        metadata: String,
        manifest: String = "",
        files: Map<String, ByteArray> = emptyMap()
    ): File {
        // Creates missing parent folders, so names such as "Sub/gamma.epub" can be written.
        file.parentFile?.mkdirs()
        ZipOutputStream(file.outputStream()).use { zip ->
            fun put(name: String, bytes: ByteArray) {
                zip.putNextEntry(ZipEntry(name)); zip.write(bytes); zip.closeEntry()
            }
            // mimetype is written first, since EPUB requires it as the archive's first entry.
            put("mimetype", "application/epub+zip".toByteArray())
            put(
                "META-INF/container.xml", """<?xml version="1.0"?>
                <container version="1.0" xmlns="urn:oasis:names:tc:opendocument:xmlns:container">
                  <rootfiles><rootfile full-path="OEBPS/content.opf" media-type="application/oebps-package+xml"/></rootfiles>
                </container>""".toByteArray()
            )
            put(
                "OEBPS/content.opf", """<?xml version="1.0" encoding="UTF-8"?>
                <package xmlns="http://www.idpf.org/2007/opf" version="3.0">
                  <metadata xmlns:dc="http://purl.org/dc/elements/1.1/">$metadata</metadata>
                  <manifest>$manifest</manifest>
                </package>""".toByteArray()
            )
            // Extra entry names are relative to the archive root, so the cover that the manifest
            // lists as images/cover.png is passed as OEBPS/images/cover.png.
            files.forEach { (name, bytes) -> put(name, bytes) }
        }
        return file
    }

    /** A good EPUB with a title, an author and a cover (EPUB 3 cover-image). */
    fun book(file: File, title: String, author: String): File = write(
        file,
        metadata = "<dc:title>$title</dc:title><dc:creator>$author</dc:creator>",
        manifest = """<item id="c" href="images/cover.png" media-type="image/png" properties="cover-image"/>""",
        files = mapOf("OEBPS/images/cover.png" to png())
    )
}
