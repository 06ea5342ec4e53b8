/*
 * Exercises the app's magazine support under Robolectric: the EPUB parser, opening issues from the
 * library and from VIEW intents, the WebView article reader, and the request interceptor that
 * serves the reader page and the issue's files. No JavaScript runs here, so RecordingWebView
 * replaces evaluateJavascript and keeps each script and its callback; tests read those lists and
 * answer the callbacks by hand. Before each test, setUp writes fresh EPUBs to a temporary folder,
 * clears the recorded scripts and turns the start screen off. A test then drives MainActivity
 * through start(), polls the screen texts with waitFor, and checks the repository, the navigator's
 * stack and the scripts sent.
 */
package ua.calralia.book_story.magazine

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView
import ua.calralia.book_story.DaggerApplication_HiltComponents_SingletonC
import ua.calralia.book_story.Hilt_Application
import ua.calralia.book_story.TestSupport
import ua.calralia.book_story.data.parser.magazine.MagazineParser
import ua.calralia.book_story.data.repository.BookRepositoryImpl
import ua.calralia.book_story.domain.model.library.Book
import ua.calralia.book_story.presentation.library.LibraryScreen
import ua.calralia.book_story.presentation.library.model.LibrarySortOrder
import ua.calralia.book_story.presentation.magazine.MagazineTocScreen
import ua.calralia.book_story.presentation.main.MainActivity
import ua.calralia.book_story.ui.magazine.MAGAZINE_READER_URL
import ua.calralia.book_story.ui.magazine.MagazineReaderClient
import ua.calralia.book_story.ui.navigator.navigatorOf
import java.io.File

/** Records every script the app runs in a WebView (Robolectric's WebView runs none). */
@Implements(WebView::class)
class RecordingWebView : ShadowWebView() {
    /**
     * Records the script before delegating, so recording still happens after Robolectric handles
     * the call; the callback is stored, possibly null, at the same index, which makes
     * callbacks.last() the reply slot for scripts.last().
     */
    @Implementation
    public override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
        scripts += script
        callbacks += callback
        super.evaluateJavascript(script, callback)
    }

    /**
     * Both lists live in the companion and are shared by every WebView and every test, which is
     * why setUp clears them first.
     */
    companion object {
        val scripts = mutableListOf<String>()
        val callbacks = mutableListOf<ValueCallback<String>?>()
    }
}

/**
 * The Config shadow puts RecordingWebView behind every WebView the app creates during these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingWebView::class])
class MagazineTest {

    /**
     * Gives each test a fresh directory for the generated EPUBs.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var weekly: File
    private lateinit var single: File
    private lateinit var novel: File

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Casts to the generated Hilt singleton component to reach the same providers the app injects
     * from, so books and settings set here are the ones the activity sees.
     */
    private val component
        get() = (app as Hilt_Application).generatedComponent() as DaggerApplication_HiltComponents_SingletonC.SingletonCImpl
    private val repository: BookRepositoryImpl get() = component.bookRepositoryProvider.get()

    /**
     * Settings must report ready before showStartScreen is changed; start() then lands on the
     * library instead of the first-run screens.
     */
    @Before
    fun setUp() {
        weekly = MagazineEpubs.weekly(folder.root)
        single = MagazineEpubs.single(folder.root)
        novel = MagazineEpubs.novel(folder.root)
        RecordingWebView.scripts.clear()
        RecordingWebView.callbacks.clear()
        val settings = component.settingsManagerProvider.get()
        waitFor { settings.isReady.value }
        settings.showStartScreen.update(false)
    }

    /**
     * Polls for up to 30 seconds, idling the main looper one step before each check and sleeping
     * 20 ms between tries so background database and settings work can finish; on timeout the
     * message lists what is on screen.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            TestSupport.idle(1)
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("Timed out; on screen: ${texts()}")
    }

    /**
     * Matches a whole screen text, not a substring, because `in` compares list elements for
     * equality.
     */
    private fun shows(text: String) = waitFor { text in texts() }

    /**
     * A null resume href opens the issue at its table of contents; a href opens that article over
     * it.
     */
    private fun book(file: File, title: String, resume: String? = null) =
        Book.default.copy(title = title, filePath = file.absolutePath, resumeArticleHref = resume)

    /**
     * Blocks until the repository answers and throws if it reports a failure.
     */
    private fun books() = runBlocking { repository.getBooks("").getOrThrow() }

    /**
     * Holds the live activity's controller so the next start() can pause, stop and destroy it
     * first, keeping one MainActivity alive.
     */
    private var running: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    private fun start(intent: Intent? = null): MainActivity {
        running?.pause()?.stop()?.destroy()
        val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)
        running = controller
        // setup() runs create, start and resume; ten idle steps then let the first composition
        // settle.
        val activity = controller.setup().get()
        TestSupport.idle(10)
        return activity
    }

    /** A VIEW intent for [file], sent where the manifest's intent filters route it. */
    private fun view(file: File, uri: Uri = Uri.fromFile(file)): Intent {
        // Resolving through the package manager checks the manifest's filter, not just the class;
        // the intent is then made explicit so Robolectric starts exactly that activity.
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/epub+zip")
        val target = requireNotNull(app.packageManager.resolveActivity(intent, 0)) { "no activity opens an EPUB" }
        assertEquals(MainActivity::class.java.name, target.activityInfo.name)
        return intent.setClassName(app, target.activityInfo.name)
    }

    private fun texts() = TestSupport.screenTexts()

    private fun stack(activity: MainActivity) = navigatorOf(activity, LibraryScreen).stack.value

    private fun webView(activity: MainActivity): WebView {
        // Depth-first search from the decor view; the first WebView found is returned.
        fun find(v: android.view.View): WebView? = when (v) {
            is WebView -> v
            is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return requireNotNull(find(activity.window.decorView)) { "no WebView on screen" }
    }

    @Test
    fun parserReadsAnIssueAndRejectsOtherFiles() {
        val parser = MagazineParser()
        val issue = requireNotNull(parser.parse(weekly))
        assertEquals("Weekly Test", issue.title)
        assertEquals("Test Press", issue.publisher)
        assertEquals("2024-05-01", issue.date)
        assertEquals(listOf("News", "Culture", "Science"), issue.sections.map { it.title })
        val first = issue.sections[0].articles[0]
        assertEquals("news1", first.id)
        assertEquals("OEBPS/text/news1.xhtml", first.contentHref)
        assertEquals("News1 story", first.title)
        assertEquals("Summary of news1.", first.summary)
        assertEquals("OEBPS/images/pic.png", first.imageHref)
        // The single-article issue has exactly one article across all its sections.
        assertEquals(1, parser.parse(single)!!.sections.flatMap { it.articles }.size)

        assertFalse(parser.isMagazine(novel))
        assertNull(parser.parse(novel))
        // A file named .epub that is not a zip must be rejected by both calls, with null rather
        // than an exception.
        val junk = File(folder.root, "junk.epub").apply { writeText("not a zip") }
        assertFalse(parser.isMagazine(junk))
        assertNull(parser.parse(junk))
    }

    @Test
    fun libraryBookOpensItsTableOfContentsOrArticleToResume() {
        runBlocking {
            repository.insertBook(book(weekly, "Weekly Test", resume = "OEBPS/text/culture2.xhtml"))
            repository.insertBook(book(novel, "A Novel"))
        }
        val activity = start()
        shows("Weekly Test")
        assertTrue(TestSupport.click("Weekly Test"))
        // The article to resume opens over the table of contents, which marks it.
        shows("Culture2 story")
        // "A+" is the reader's text-size button, so its presence shows the article reader is open.
        assertTrue("A+" in texts())
        assertTrue(TestSupport.click("Back"))
        // Back returns to the table of contents on the page holding the resumed article, here page
        // 2.
        waitFor { texts().any { it.startsWith("Page 2 of") } }
        assertTrue("Culture2 story" in texts())
        // Back from the table of contents goes to the library; the loading screen left the stack.
        activity.onBackPressedDispatcher.onBackPressed()
        shows("A Novel")
        // Only the library is left on the stack, so no intermediate screen remains to pop.
        assertEquals(listOf(LibraryScreen), stack(activity))
        assertTrue(TestSupport.click("A Novel"))
        // The novel is not a magazine, so opening it leaves a toast and keeps the library on
        // screen.
        waitFor { ShadowToast.getTextOfLatestToast() == "This ePub is not a supported magazine" }
        shows("Weekly Test")
    }

    @Test
    fun readingAndOpeningFromTheLibraryOrderItsSortsAndShowProgress() {
        runBlocking {
            repository.insertBook(book(single, "Single Test"))
            repository.insertBook(book(weekly, "Weekly Test"))
        }
        val settings = component.settingsManagerProvider.get()
        val activity = start()
        // Weekly is only opened; Single, opened after it, shows its one article at once (read whole).
        shows("Weekly Test")
        assertTrue(TestSupport.click("Weekly Test"))
        shows("News1 story")
        assertTrue(TestSupport.click("Library"))
        shows("Single Test")
        assertTrue(TestSupport.click("Single Test"))
        shows("A+")
        assertTrue(TestSupport.click("Back"))
        // Single was read through and shows 100%, while Weekly, only opened, stays at 0%.
        shows("100%")
        assertTrue("0%" in texts())

        // Opened again, its one article is resumed over the table of contents; Back lands there.
        assertTrue(TestSupport.click("Single Test"))
        shows("A+")
        assertTrue(TestSupport.click("Back"))
        waitFor { texts().any { it.startsWith("Page ") } }
        TestSupport.idle()
        // Resuming pushes the table of contents beneath the reader, so Back leaves exactly these
        // two screens.
        assertEquals(listOf(LibraryScreen::class, MagazineTocScreen::class), stack(activity).map { it::class })
        activity.onBackPressedDispatcher.onBackPressed()
        shows("0%")

        // Equal keys would put Weekly first (the stored order, reversed), so each key is at work.
        listOf(LibrarySortOrder.PROGRESS, LibrarySortOrder.LAST_READ, LibrarySortOrder.LAST_OPENED).forEach { order ->
            settings.librarySortOrder.update(order)
            TestSupport.idle()
            // Single has more progress, was read later and was opened later, so under each of the
            // three orders it must be listed before Weekly.
            assertEquals(order.name, "Single Test", texts().first { it == "Weekly Test" || it == "Single Test" })
        }
    }

    @Test
    fun viewIntentAddsTheMagazineAndOpensItsTableOfContents() {
        start(view(weekly))
        // The weekly issue's table of contents spans four pages.
        shows("Page 1 of 4")
        assertEquals(listOf(weekly.absolutePath), books().map { it.filePath })
        assertTrue("Weekly Test" in texts())
        assertTrue("News1 story" in texts())

        // The header bar pages through the table of contents.
        assertTrue(TestSupport.click("Next"))
        shows("Page 2 of 4")
        assertTrue(TestSupport.click("Previous"))
        shows("Page 1 of 4")

        assertTrue(TestSupport.click("News2 story"))
        shows("A+")
        assertTrue("News2 story" in texts())
    }

    @Test
    fun viewIntentOfASingleArticleOpensItAndAFailureGoesToTheLibrary() {
        // As another app shares it: a content URI, copied into the app's files.
        val shared = Uri.parse("content://ua.test.files/shared/single.epub")
        // Serves the EPUB's bytes for a content URI, which the app copies into files/opened.
        shadowOf(app.contentResolver).registerInputStream(shared, single.inputStream())
        start(view(single, shared))
        shows("Only story")
        shows("A+")
        val copy = File(app.filesDir, "opened/single.epub")
        assertEquals(listOf(copy.absolutePath), books().map { it.filePath })
        // The copy must be byte-complete, equal in length to the source.
        assertEquals(single.length(), copy.length())

        // A non-magazine arriving by intent adds no book and lands on the library without any
        // table-of-contents page.
        val activity = start(view(novel))
        waitFor { ShadowToast.getTextOfLatestToast() == "This ePub is not a supported magazine" }
        shows("Single Test")
        assertEquals(listOf(LibraryScreen), stack(activity))
        assertEquals(listOf(copy.absolutePath), books().map { it.filePath })
        assertFalse(texts().any { it.startsWith("Page ") })
    }

    /**
     * Takes the last node whose content description contains the text, so when header and footer
     * share a label, the one later in semantics order is used.
     */
    private fun clickLast(description: String) {
        TestSupport.semanticsNodes().last {
            it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true
        }.let { node ->
            var target: SemanticsNode? = node
            // Climbs to the nearest ancestor with a click action; an icon's description often sits
            // on a child of the clickable node.
            while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
            target!!.config[SemanticsActions.OnClick].action!!.invoke()
        }
        TestSupport.idle()
    }

    @Test
    fun articleReaderDrivesThePageAndStepsTextSizeAndArticles() {
        runBlocking { repository.insertBook(book(weekly, "Weekly Test", resume = "OEBPS/text/science4.xhtml")) }
        val activity = start()
        shows("Weekly Test")
        assertTrue(TestSupport.click("Weekly Test"))
        shows("Science4 story")
        val web = webView(activity)
        assertEquals(MAGAZINE_READER_URL, shadowOf(web).lastLoadedUrl)
        // Loading the URL sends no script: calls must wait until the page has finished.
        assertTrue(RecordingWebView.scripts.isEmpty())

        // Nothing is sent before the page is ready; then the book with the article, and the size.
        shadowOf(web).webViewClient.onPageFinished(web, MAGAZINE_READER_URL)
        TestSupport.idle()
        val path = weekly.absolutePath
        // loadBook gets the issue's absolute path and the article to resume, in that order.
        assertTrue(RecordingWebView.scripts.toString(), "loadBook(\"$path\", \"OEBPS/text/science4.xhtml\");" in RecordingWebView.scripts)
        assertTrue("setFontSize(15);" in RecordingWebView.scripts)

        repeat(15) { TestSupport.click("A+") }
        shows("220%")
        // Each change sends a new setFontSize, so the last script shows the size currently
        // applied.
        assertEquals("setFontSize(28);", RecordingWebView.scripts.last())
        repeat(20) { TestSupport.click("A\u2212") }
        shows("70%")
        assertEquals("setFontSize(12);", RecordingWebView.scripts.last())

        // Next and previous article from the header bar; the article to resume is stored.
        assertTrue(TestSupport.click("Next"))
        assertEquals("goToHref(\"OEBPS/text/science5.xhtml\");", RecordingWebView.scripts.last())
        // The resume href is stored asynchronously, hence the poll instead of a direct check.
        waitFor { books().single().resumeArticleHref == "OEBPS/text/science5.xhtml" }
        assertTrue(TestSupport.click("Previous"))
        assertEquals("goToHref(\"OEBPS/text/science4.xhtml\");", RecordingWebView.scripts.last())

        // The footer pages through the article; paging past its end opens the next article.
        clickLast("Next")
        assertEquals("goNext();", RecordingWebView.scripts.last())
        // A reply of "next" means the page turned within the article, so no other script follows.
        RecordingWebView.callbacks.last()!!.onReceiveValue("\"next\"")
        TestSupport.idle()
        assertEquals("goNext();", RecordingWebView.scripts.last())
        // A reply of "end" means the article ran out, and the reader moves to the next article
        // with goToHref.
        RecordingWebView.callbacks.last()!!.onReceiveValue("\"end\"")
        TestSupport.idle()
        assertEquals("goToHref(\"OEBPS/text/science5.xhtml\");", RecordingWebView.scripts.last())
        shows("Science5 story")
        clickLast("Previous")
        assertEquals("goPrev();", RecordingWebView.scripts.last())
        // At the issue's end, the end signal changes nothing.
        clickLast("Next")
        // science5 is the issue's last article, so "end" finds no next article and the last script
        // stays goNext.
        RecordingWebView.callbacks.last()!!.onReceiveValue("\"end\"")
        TestSupport.idle()
        assertEquals("goNext();", RecordingWebView.scripts.last())
        assertTrue("Science5 story" in texts())
    }

    @Test
    fun readerClientServesThePageAndTheIssueFiles() {
        val web = WebView(app)
        val client = MagazineReaderClient(androidx.compose.runtime.mutableStateOf(false))
        // Builds a minimal main-frame GET request for the URL and passes it to the interceptor.
        fun get(url: String) = client.shouldInterceptRequest(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        // The reader page must define every function the app calls through evaluateJavascript.
        val page = get(MAGAZINE_READER_URL)!!.data.readBytes().decodeToString()
        listOf("function setDark", "function loadBook", "function goToHref", "function setFontSize", "function goNext", "function goPrev")
            .forEach { assertTrue(it, it in page) }
        // Book URLs carry the encoded absolute EPUB path, then the entry's path inside the
        // archive.
        val article = get("https://magazine.reader/book/${Uri.encode(weekly.absolutePath)}/OEBPS/text/news3.xhtml")!!
        assertEquals("application/xhtml+xml", article.mimeType)
        assertTrue(article.data.readBytes().decodeToString().contains("News3 story"))
        // A missing entry is answered with a 404 response rather than null.
        assertEquals(404, get("https://magazine.reader/book/${Uri.encode(weekly.absolutePath)}/OEBPS/none.xhtml")!!.statusCode)
        // Null for any other host lets the WebView load the URL itself.
        assertNull(get("https://example.com/x"))
    }
}
