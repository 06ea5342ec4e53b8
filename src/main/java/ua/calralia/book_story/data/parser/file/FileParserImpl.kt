package ua.calralia.book_story.data.parser.file

import java.io.File
import ua.calralia.book_story.domain.model.library.Book

/** Picks the parser by the file's extension; EPUB is the one format read. */
class FileParserImpl(private val epubFileParser: EpubFileParser) {

    fun parse(file: File): Book? {
        return when (file.extension.lowercase()) {
            "epub" -> epubFileParser.parse(file)
            else -> null
        }
    }
}
