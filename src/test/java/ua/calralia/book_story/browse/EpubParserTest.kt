/*
 * Unit tests for the EPUB file and cover parsers. The parsers are built directly, without Hilt,
 * and fed archives written by EpubFiles into a temporary folder. Each parser returns its result or
 * null, and both reject a valid archive whose extension is not .epub. Robolectric supplies the
 * Android bitmap code that png and the cover decoding use.
 */
package ua.calralia.book_story.browse

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ua.calralia.book_story.core.ui.UIText
import ua.calralia.book_story.data.parser.cover.CoverParserImpl
import ua.calralia.book_story.data.parser.cover.EpubCoverParser
import ua.calralia.book_story.data.parser.file.EpubFileParser
import ua.calralia.book_story.data.parser.file.FileParserImpl

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EpubParserTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val fileParser = FileParserImpl(EpubFileParser())
    private val coverParser = CoverParserImpl(EpubCoverParser())

    private fun file(name: String) = File(folder.root, name)

    @Test
    fun readsTitleAuthorsAndPlainDescription() {
        val epub = EpubFiles.write(
            file("a.epub"),
            metadata = """<dc:title> The Title </dc:title><dc:creator>Ann</dc:creator><dc:creator>Bob</dc:creator>
                <dc:description>&lt;p&gt;Some &lt;b&gt;bold&lt;/b&gt; text&lt;/p&gt;</dc:description>"""
        )
        // The title is trimmed, the two creators are joined with ", ", and the escaped HTML
        // description is reduced to plain text.
        val book = fileParser.parse(epub)!!
        assertEquals("The Title", book.title)
        assertEquals(UIText.StringValue("Ann, Bob"), book.author)
        assertEquals("Some bold text", book.description)
        // filePath is the path of the file that was parsed.
        assertEquals(epub.path, book.filePath)
    }

    @Test
    fun noBookWithoutTitleOrPackageOrForOtherFormats() {
        assertNull(fileParser.parse(EpubFiles.write(file("untitled.epub"), metadata = "<dc:creator>Ann</dc:creator>")))
        // An archive holding only an empty mimetype entry and no container.xml, so no package
        // document can be found.
        val noContainer = file("bare.epub").apply {
            java.util.zip.ZipOutputStream(outputStream()).use { it.putNextEntry(java.util.zip.ZipEntry("mimetype")); it.closeEntry() }
        }
        assertNull(fileParser.parse(noContainer))
        // A valid EPUB named .txt, or .zip in the cover case, still gives null: the extension
        // decides before the content does.
        assertNull(fileParser.parse(EpubFiles.book(file("book.txt"), "T", "A")))
        assertNull(coverParser.parse(EpubFiles.book(file("book.zip"), "T", "A")))
    }

    @Test
    fun coverFromEpub3PropertyOrEpub2MetaElseNone() {
        assertNotNull(coverParser.parse(EpubFiles.book(file("three.epub"), "T", "A")))

        // EPUB 2 style: a meta named cover gives the manifest id of the image instead of marking
        // the item with a property.
        val two = EpubFiles.write(
            file("two.epub"),
            metadata = """<dc:title>T</dc:title><meta name="cover" content="img"/>""",
            manifest = """<item id="img" href="cover.png" media-type="image/png"/>""",
            files = mapOf("OEBPS/cover.png" to EpubFiles.png())
        )
        val cover = coverParser.parse(two)!!
        // 4 by 6 are the dimensions png draws, so the cover was decoded from the archive's image.
        assertEquals(4, cover.width)
        assertEquals(6, cover.height)

        // With no cover declared either way, the cover parser returns null.
        assertNull(coverParser.parse(EpubFiles.write(file("none.epub"), metadata = "<dc:title>T</dc:title>")))
    }
}
