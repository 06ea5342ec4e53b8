package ua.calralia.book_story.data.parser.file

import java.io.File
import java.util.zip.ZipFile
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.parser.Parser
import ua.calralia.book_story.core.ui.UIText
import ua.calralia.book_story.domain.model.library.Book

/**
 * Reads an EPUB's title, author and description from its package document (the OPF that
 * META-INF/container.xml points at). A file that is no EPUB, or has no title, gives null.
 */
class EpubFileParser {

    fun parse(file: File): Book? {
        return ZipFile(file).use { zip ->
            val opf = readOpf(zip) ?: return null
            val title = opf.selectFirst("metadata > dc|title, metadata > title")?.text()?.trim()
            if (title.isNullOrBlank()) return null
            val author = opf.select("metadata > dc|creator, metadata > creator")
                .joinToString(", ") { it.text().trim() }
                .takeIf { it.isNotBlank() }
            val description = opf.selectFirst("metadata > dc|description, metadata > description")
                ?.text()
                ?.let { Jsoup.parse(it).text().trim() }
                ?.takeIf { it.isNotBlank() }

            Book.default.copy(
                title = title,
                author = author?.let { UIText.StringValue(it) } ?: Book.default.author,
                description = description,
                filePath = file.path
            )
        }
    }

    companion object {
        /** The package document of an open EPUB, with its path inside the zip as base URI. */
        fun readOpf(zip: ZipFile): Document? {
            val container = zip.getEntry("META-INF/container.xml") ?: return null
            val containerXml = zip.getInputStream(container).use {
                Jsoup.parse(it, "UTF-8", "", Parser.xmlParser())
            }
            val opfPath = containerXml.selectFirst("rootfile")?.attr("full-path")
                ?.takeIf { it.isNotBlank() } ?: return null
            val opfEntry = zip.getEntry(opfPath) ?: return null
            return zip.getInputStream(opfEntry).use {
                Jsoup.parse(it, "UTF-8", opfPath, Parser.xmlParser())
            }
        }
    }
}
