/*
 * Writes EPUB issues for the magazine tests from a list of sections, each a heading with its
 * article ids. epub turns the ids into one XHTML page each, plus a manifest item and a spine entry
 * in the same order. It also writes a nav document whose table of contents nests articles under a
 * span heading, or lists them flat when the heading is empty. title gives each article's displayed
 * name, so tests can compute expected titles from ids, and only issues built with magazine = true
 * carry dc:type magazine.
 */
package ua.calralia.book_story.magazine

import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** EPUBs written by the tests: two magazine issues and one ordinary book. */
object MagazineEpubs {

    /** Three sections of five articles each (two pages and more), with a picture in the first. */
    fun weekly(dir: File): File = epub(
        File(dir, "weekly.epub"), "Weekly Test", "Test Press", "2024-05-01", magazine = true,
        sections = listOf(
            "News" to (1..5).map { "news$it" },
            "Culture" to (1..5).map { "culture$it" },
            "Science" to (1..5).map { "science$it" }
        )
    )

    /** An issue holding a single article. */
    fun single(dir: File): File = epub(
        File(dir, "single.epub"), "Single Test", "Test Press", "2024-06-01", magazine = true,
        sections = listOf("" to listOf("only"))
    )

    /** An ordinary EPUB (a novel): no dc:type magazine. */
    fun novel(dir: File): File = epub(
        File(dir, "novel.epub"), "A Novel", "Test House", null, magazine = false,
        sections = listOf("" to listOf("chapter1", "chapter2"))
    )

    /**
     * Capitalises the first letter and appends " story": "news1" becomes "News1 story".
     */
    fun title(id: String) = id.replaceFirstChar { it.uppercase() } + " story"

    private fun epub(
        file: File, title: String, publisher: String, date: String?, magazine: Boolean,
        sections: List<Pair<String, List<String>>>
    ): File {
        // All ids in section order; weekly gives news1 to news5, culture1 to culture5 and science1
        // to science5, 15 in all. They name files, manifest ids and spine refs, so they must be
        // unique.
        val ids = sections.flatMap { it.second }
        val nav = sections.joinToString("") { (section, articles) ->
            val links = articles.joinToString("") { "<li><a href=\"text/$it.xhtml\">${title(it)}</a></li>" }
            // An empty section name lists its links flat, as single and novel do.
            if (section.isEmpty()) links else "<li><span>$section</span><ol>$links</ol></li>"
        }
        file.parentFile.mkdirs()
        ZipOutputStream(file.outputStream()).use { zip ->
            fun put(name: String, text: String) {
                zip.putNextEntry(ZipEntry(name)); zip.write(text.toByteArray()); zip.closeEntry()
            }
            put("mimetype", "application/epub+zip")
            put(
                "META-INF/container.xml",
                """<?xml version="1.0"?><container version="1.0" xmlns="urn:oasis:names:tc:opendocument:xmlns:container">
                  <rootfiles><rootfile full-path="OEBPS/content.opf" media-type="application/oebps-package+xml"/></rootfiles></container>"""
            )
            // dc:identifier holds the file name and is the one named by unique-identifier="id";
            // dc:date is left out when date is null.
            put(
                "OEBPS/content.opf",
                """<?xml version="1.0"?><package xmlns="http://www.idpf.org/2007/opf" version="3.0" unique-identifier="id">
                  <metadata xmlns:dc="http://purl.org/dc/elements/1.1/">
                    <dc:identifier id="id">${file.name}</dc:identifier><dc:title>$title</dc:title>
                    <dc:creator>Test Writer</dc:creator><dc:publisher>$publisher</dc:publisher>
                    ${date?.let { "<dc:date>$it</dc:date>" } ?: ""}${if (magazine) "<dc:type>magazine</dc:type>" else ""}
                  </metadata>
                  <manifest><item id="nav" href="nav.xhtml" media-type="application/xhtml+xml" properties="nav"/>
                    ${ids.joinToString("") { "<item id=\"$it\" href=\"text/$it.xhtml\" media-type=\"application/xhtml+xml\"/>" }}
                    <item id="pic" href="images/pic.png" media-type="image/png"/></manifest>
                  <spine>${ids.joinToString("") { "<itemref idref=\"$it\"/>" }}</spine></package>"""
            )
            put(
                "OEBPS/nav.xhtml",
                """<html xmlns="http://www.w3.org/1999/xhtml" xmlns:epub="http://www.idpf.org/2007/ops"><body>
                  <nav epub:type="toc"><ol>$nav</ol></nav></body></html>"""
            )
            // Only the first spine item (i == 0) gets the picture: news1 in weekly, only in
            // single, chapter1 in novel.
            ids.forEachIndexed { i, id ->
                put(
                    "OEBPS/text/$id.xhtml",
                    """<html xmlns="http://www.w3.org/1999/xhtml"><head><title>${title(id)}</title></head><body>
                      <h1>${title(id)}</h1>${if (i == 0) "<img src=\"../images/pic.png\"/>" else ""}
                      <p>Summary of $id.</p><p>More text.</p></body></html>"""
                )
            }
            // The picture entry is written straight through zip because put only takes text.
            zip.putNextEntry(ZipEntry("OEBPS/images/pic.png")); zip.write(byteArrayOf(1, 2, 3)); zip.closeEntry()
        }
        return file
    }
}
