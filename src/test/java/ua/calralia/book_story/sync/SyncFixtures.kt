package ua.calralia.book_story.sync

import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Writes a minimal EPUB issue (container + package document with a title) into [folder]. */
fun writeIssue(folder: File, fileName: String, title: String): File {
    val file = File(folder, fileName)
    ZipOutputStream(file.outputStream()).use { zip ->
        fun put(name: String, text: String) {
            zip.putNextEntry(ZipEntry(name))
            zip.write(text.toByteArray())
            zip.closeEntry()
        }
        put("mimetype", "application/epub+zip")
        put(
            "META-INF/container.xml",
            """<?xml version="1.0"?><container version="1.0" xmlns="urn:oasis:names:tc:opendocument:xmlns:container">""" +
                """<rootfiles><rootfile full-path="OEBPS/content.opf" media-type="application/oebps-package+xml"/></rootfiles></container>"""
        )
        put(
            "OEBPS/content.opf",
            """<?xml version="1.0"?><package xmlns="http://www.idpf.org/2007/opf" version="3.0">""" +
                """<metadata xmlns:dc="http://purl.org/dc/elements/1.1/"><dc:title>$title</dc:title><dc:creator>Editors</dc:creator></metadata>""" +
                """<manifest><item id="a" href="a.xhtml" media-type="application/xhtml+xml"/></manifest><spine><itemref idref="a"/></spine></package>"""
        )
        put("OEBPS/a.xhtml", "<html xmlns=\"http://www.w3.org/1999/xhtml\"><body><p>$title</p></body></html>")
    }
    return file
}
