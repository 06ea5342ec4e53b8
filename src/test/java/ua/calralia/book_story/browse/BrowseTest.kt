/*
 * Tests the Browse screen end to end against a real folder on disk. grantFolder writes EPUBs into
 * a temporary folder and installs it behind a stub documents provider. launchBrowse starts
 * MainActivity and switches to the Browse tab, and the tests then drive the UI through Compose
 * semantics, some of it by content description via nodes and clickNode. After books are added, the
 * test reads them back from the Hilt-provided repository to check what was stored, and setUp must
 * run first so settings are loaded and the start screen is skipped.
 */
package ua.calralia.book_story.browse

import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubs.LocalFolderDocumentsProvider
import ua.calralia.book_story.DaggerApplication_HiltComponents_SingletonC
import ua.calralia.book_story.Hilt_Application
import ua.calralia.book_story.R
import ua.calralia.book_story.TestSupport
import ua.calralia.book_story.core.ui.UIText
import ua.calralia.book_story.data.settings.SettingsManager
import ua.calralia.book_story.presentation.main.MainActivity

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrowseTest {

    @get:Rule
    val temp = TemporaryFolder()

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The generated Hilt component gives the test the same singletons the app uses, so the
     * settings and repository read here are the app's own.
     */
    private val component
        get() = (app as Hilt_Application).generatedComponent() as DaggerApplication_HiltComponents_SingletonC.SingletonCImpl
    private val settings: SettingsManager get() = component.settingsManagerProvider.get()

    /**
     * Tab labels come from string resources, so the tabs are found by the same text the app shows.
     */
    private val browseLabel get() = app.getString(R.string.browse_screen)
    private val libraryLabel get() = app.getString(R.string.library_screen)

    @Before
    fun setUp() {
        // Waits for settings to load, then hides the start screen so each launch lands on the main
        // tabs.
        waitFor { settings.isReady.value }
        settings.showStartScreen.update(false)
    }

    /** The granted folder: three EPUBs (one broken), a text file, and a subfolder with one more. */
    private fun grantFolder(): File {
        val books = temp.newFolder("Books")
        // The modification times set newest-first order: alpha 3,000,000 ms, beta 2,000,000,
        // broken 1,000,000, gamma 500,000, and the test expects alpha above beta above gamma
        // before any pinning.
        EpubFiles.book(File(books, "alpha.epub"), "Alpha Book", "Ann").setLastModified(3_000_000)
        EpubFiles.book(File(books, "beta.epub"), "Beta Book", "Bob").setLastModified(2_000_000)
        // A plain-text body under an .epub name passes the extension filter but cannot be parsed.
        File(books, "broken.epub").apply { writeText("not a zip") }.setLastModified(1_000_000)
        // notes.txt exists only to prove the extension filter drops it.
        File(books, "notes.txt").writeText("notes")
        // EpubFiles.write creates the Sub folder through parentFile.mkdirs.
        EpubFiles.book(File(books, "Sub/gamma.epub"), "Gamma Book", "Gil").setLastModified(500_000)
        LocalFolderDocumentsProvider.install(app, books)
        return books
    }

    private fun launchBrowse(): MainActivity {
        val activity = Robolectric.buildActivity(
            MainActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        ).setup().get()
        waitFor { browseLabel in texts() }
        assertTrue(TestSupport.click(browseLabel))
        TestSupport.idle(20)
        return activity
    }

    private fun waitFor(condition: () -> Boolean) = TestSupport.waitFor(150, condition = condition)

    private fun texts() = TestSupport.screenTexts()

    /**
     * Matches any content description containing the text, so "Pin folder" returns every folder
     * header's pin, in tree order.
     */
    private fun nodes(description: String): List<SemanticsNode> = TestSupport.semanticsNodes().filter {
        it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true
    }

    private fun clickNode(node: SemanticsNode) {
        var target: SemanticsNode? = node
        // Climbs from the labelled node to the nearest ancestor that has an OnClick action; the !!
        // fails the test if there is none.
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        target!!.config[SemanticsActions.OnClick].action!!.invoke()
        TestSupport.idle()
    }

    @Test
    fun browseListsGrantedEpubsPinsSearchesAndAddsSelectedToLibrary() {
        grantFolder()
        val activity = launchBrowse()
        waitFor { "alpha.epub" in texts() }
        TestSupport.screenshot(activity.window.decorView, "browse")

        // Filtered by the allowed extensions, grouped by folder, newest first.
        val shown = texts()
        assertFalse("notes.txt" in shown)
        // The subfolder's header shows its path relative to the granted folder.
        assertTrue(listOf("Books", "Books/Sub", "gamma.epub", "beta.epub", "broken.epub").all { it in shown })
        assertTrue(shown.indexOf("alpha.epub") < shown.indexOf("beta.epub"))
        assertTrue(shown.indexOf("beta.epub") < shown.indexOf("gamma.epub"))

        // Pinning the subfolder (its header's pin) puts its files on top, and is kept.
        clickNode(nodes("Pin folder")[1])
        // Index 1 is the second pin, the one on the Books/Sub header. The wait passes once
        // gamma.epub's index falls in 0 until alpha's, so a missing gamma (index -1) never passes.
        waitFor { texts().indexOf("gamma.epub") in 0 until texts().indexOf("alpha.epub") }
        // The pin is kept in settings as the relative folder path.
        assertEquals(setOf("Books/Sub"), settings.browsePinnedPaths.value)

        // Search narrows the list.
        assertTrue(TestSupport.click("Search"))
        // The first node with a SetText action is the field that the Search button just opened.
        val field = TestSupport.semanticsNodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        // "bet" matches only beta.epub among the shown names.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("bet"))
        waitFor { "alpha.epub" !in texts() }
        assertTrue("beta.epub" in texts())
        assertTrue(TestSupport.click("Close search"))
        waitFor { "alpha.epub" in texts() }

        // Select by tap, then add: the broken file shows as unreadable and is left out.
        listOf("alpha.epub", "beta.epub", "broken.epub").forEach { assertTrue(TestSupport.click(it)) }
        // After the first tap, each tap adds to the selection; the counter confirms all three are
        // selected.
        waitFor { "3 selected" in texts() }
        assertTrue(TestSupport.click("Add to library"))
        // Adding lists the parsed titles together with an error for broken.epub, and the "Add"
        // click below confirms.
        waitFor { "Could not read broken.epub" in texts() && "Beta Book" in texts() }
        assertTrue("Alpha Book" in texts())
        assertTrue(TestSupport.click("Add"))
        waitFor { "alpha.epub" !in texts() }
        // The toast counts only parsed books: three selected, one unreadable, two added.
        assertEquals("Books added: 2", ShadowToast.getTextOfLatestToast())

        // Added books leave Browse; the broken one stays.
        assertTrue(listOf("broken.epub", "gamma.epub").all { it in texts() })
        assertFalse("beta.epub" in texts())

        // An empty query returns every stored book, here exactly the two that were added.
        val books = runBlocking { component.bookRepositoryProvider.get().getBooks("") }.getOrThrow()
        assertEquals(setOf("Alpha Book", "Beta Book"), books.map { it.title }.toSet())
        val alpha = books.first { it.title == "Alpha Book" }
        assertEquals(UIText.StringValue("Ann"), alpha.author)
        // The stored path is the provider's content URI, not a plain file path.
        assertTrue(alpha.filePath.startsWith("content://" + LocalFolderDocumentsProvider.AUTHORITY))
        // The cover was extracted to a local file, and that file is not empty.
        assertTrue(File(assertNotNullUri(alpha.coverImage).path!!).length() > 0)

        assertTrue(TestSupport.click(libraryLabel))
        waitFor { "Alpha Book" in texts() && "Beta Book" in texts() }
    }

    /**
     * Asserts the Uri is present, then returns it as non-null so its path can be read.
     */
    private fun assertNotNullUri(uri: android.net.Uri?): android.net.Uri {
        assertNotNull(uri)
        return uri!!
    }

    @Test
    fun withoutGrantedFolderBrowseOffersTheFolderPicker() {
        // Without grantFolder no folder is installed, so Browse offers "Add folder".
        val activity = launchBrowse()
        waitFor { "Add folder" in texts() }
        assertTrue(TestSupport.click("Add folder"))
        // The picker is started from the activity, so it is read from the activity's shadow.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, started.action)
    }
}
