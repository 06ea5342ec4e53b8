/*
 * Tests the Library screen against the real repository. setUp waits for settings, skips the start
 * screen and inserts three books, and launch then starts MainActivity on that data. Settings
 * changed from the test reach the open screen, so sort order and layout are switched without
 * touching the UI. perform climbs to the nearest ancestor that has the wanted action before
 * running it. The second test calls the delete use case directly to check which files deletion
 * removes.
 */
package ua.calralia.book_story.library

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ua.calralia.book_story.DaggerApplication_HiltComponents_SingletonC
import ua.calralia.book_story.Hilt_Application
import ua.calralia.book_story.TestSupport
import ua.calralia.book_story.core.ui.UIText
import ua.calralia.book_story.data.repository.BookRepositoryImpl
import ua.calralia.book_story.data.settings.SettingsManager
import ua.calralia.book_story.domain.model.library.Book
import ua.calralia.book_story.presentation.library.model.LibraryLayout
import ua.calralia.book_story.presentation.library.model.LibrarySortOrder
import ua.calralia.book_story.presentation.main.MainActivity

@RunWith(RobolectricTestRunner::class)
// Compose lays lazy lists out again when the view is drawn: waitFor draws the window. One test
// method: a second activity in the same sandbox gets no frames (Compose keeps the first Choreographer).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LibraryTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val component
        get() = (app as Hilt_Application).generatedComponent() as DaggerApplication_HiltComponents_SingletonC.SingletonCImpl
    private val repository: BookRepositoryImpl get() = component.bookRepositoryProvider.get()
    private val settings: SettingsManager get() = component.settingsManagerProvider.get()

    /**
     * The titles are chosen so that name order and progress order differ.
     */
    private val titles = listOf("Dune", "Emma", "Anna Karenina")

    @Before
    fun setUp() {
        waitFor { settings.isReady.value }
        settings.showStartScreen.update(false)
        runBlocking {
            // Progress is 0.25 times the index: Dune 0, Emma 0.25, Anna Karenina 0.5, so highest
            // progress first gives Anna Karenina, Emma, Dune.
            titles.forEachIndexed { i, title ->
                repository.insertBook(
                    Book.default.copy(
                        title = title,
                        author = UIText.StringValue("Author $i"),
                        filePath = "/sdcard/Books/$title.epub",
                        progress = 0.25f * i,
                    )
                )
            }
        }
    }

    /**
     * Null until launch; before that, waitFor only idles and draws nothing.
     */
    private var activity: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    /** Starts the app; the Library shows the three books. */
    private fun launch() {
        activity = Robolectric.buildActivity(
            MainActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        ).setup()
        waitFor { titles.all { it in texts() } }
    }

    private fun waitFor(condition: () -> Boolean) {
        // Up to 150 rounds of one idle step, a draw, a check and a 20 ms sleep, about three
        // seconds plus work, before it throws with the screen's texts.
        repeat(150) {
            TestSupport.idle(1)
            // coerceAtLeast(1) is needed because createBitmap rejects a zero width or height,
            // which the view has before its first layout.
            activity?.get()?.window?.decorView?.let { view ->
                view.draw(Canvas(Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
            }
            if (condition()) return
            // The sleep gives work on other threads time to finish between checks.
            Thread.sleep(20)
        }
        throw AssertionError("Timed out; on screen: ${texts()}")
    }

    private fun texts() = TestSupport.screenTexts()

    /** The book titles on screen, in their order. */
    private fun shownTitles() = texts().filter { it in titles }.distinct()

    /**
     * Matches on the exact text or on a content description containing it, and takes the last
     * match in tree order.
     */
    private fun node(text: String): SemanticsNode = TestSupport.semanticsNodes().last { n ->
        n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
            n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true
    }

    /** Runs [action] on the nearest node at or above the one showing [text]. */
    private fun perform(text: String, action: androidx.compose.ui.semantics.SemanticsPropertyKey<androidx.compose.ui.semantics.AccessibilityAction<() -> Boolean>>) {
        var target: SemanticsNode? = node(text)
        while (target != null && target.config.getOrNull(action) == null) target = target.parent
        target!!.config[action].action!!.invoke()
        TestSupport.idle()
    }

    @Test
    fun booksFromTheRepositoryShowSortedSearchedSelectedAndDeleted() {
        // Set before launch, so the first list already shows name order ascending.
        settings.librarySortOrder.update(LibrarySortOrder.NAME)
        settings.librarySortOrderDescending.update(false)
        launch()
        // shownTitles drops repeats, so each title counts once even if it appears in several
        // texts.
        assertEquals(listOf("Anna Karenina", "Dune", "Emma"), shownTitles())

        // Sort by progress, highest first, in the list layout: the screen follows the settings.
        settings.librarySortOrder.update(LibrarySortOrder.PROGRESS)
        settings.librarySortOrderDescending.update(true)
        settings.libraryLayout.update(LibraryLayout.LIST)
        waitFor { shownTitles() == listOf("Anna Karenina", "Emma", "Dune") }
        // "Author 1" is Emma's author (index 1).
        assertTrue("Author 1" in texts())

        // Search narrows by title, case-insensitively.
        perform(app.getString(ua.calralia.book_story.R.string.library_search), SemanticsActions.OnClick)
        val field = TestSupport.semanticsNodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        // "EMM" in capitals finds Emma only because matching ignores case.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("EMM"))
        waitFor { shownTitles() == listOf("Emma") }

        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("zzz"))
        waitFor { "No books match your search" in texts() }

        // Back closes the search and the whole library is back.
        perform(app.getString(ua.calralia.book_story.R.string.library_close_search), SemanticsActions.OnClick)
        waitFor { shownTitles().size == 3 }

        // Select, then delete through the dialog; an empty library shows its placeholder.
        perform("Dune", SemanticsActions.OnLongClick)
        // A long press starts selection with Dune.
        waitFor { "1 selected" in texts() }
        // While selecting, a tap selects instead of opening.
        perform("Emma", SemanticsActions.OnClick)
        waitFor { "2 selected" in texts() }
        // A second tap on Emma deselects it, taking the count back to one.
        perform("Emma", SemanticsActions.OnClick)
        waitFor { "1 selected" in texts() }

        perform("Delete", SemanticsActions.OnClick)
        waitFor { "Delete books?" in texts() }
        // "Delete" now matches both the toolbar action and the dialog button; node takes the last
        // match, and the wait below shows that the deletion went through.
        perform("Delete", SemanticsActions.OnClick)
        waitFor { "Dune" !in texts() && "Emma" in texts() }
        // The repository confirms that only Dune was removed.
        assertEquals(
            listOf("Anna Karenina", "Emma"),
            runBlocking { repository.getBooks("").getOrThrow().map { it.title }.sorted() }
        )

        // Selection ended with the last deletion, so a long press on each book starts a new one
        // with both.
        listOf("Emma", "Anna Karenina").forEach { perform(it, SemanticsActions.OnLongClick) }
        waitFor { "2 selected" in texts() }
        perform("Delete", SemanticsActions.OnClick)
        waitFor { "Delete books?" in texts() }
        perform("Delete", SemanticsActions.OnClick)
        waitFor { "Your library is empty" in texts() }
        assertTrue(runBlocking { repository.getBooks("").getOrThrow() }.isEmpty())
    }

    @Test
    fun deletingABookRemovesTheAppsOwnCopyButNoFileElsewhere() {
        // The first file lies under filesDir, where the app keeps its own copies.
        val synced = File(app.filesDir, "synced/Issue.epub").apply { parentFile!!.mkdirs(); writeText("issue") }
        // The second file lies under cacheDir, outside filesDir.
        val onDevice = File(app.cacheDir, "Books/Other.epub").apply { parentFile!!.mkdirs(); writeText("book") }
        runBlocking {
            listOf(synced, onDevice).forEach {
                // The books are titled by file name, so both titles end in ".epub".
                repository.insertBook(Book.default.copy(title = it.name, filePath = it.path))
            }
            val delete = component.createDeleteBookUseCase()
            // The query ".epub" matches these two titles but not the three from setUp, whose
            // titles lack it, so only the two new books are deleted.
            repository.getBooks(".epub").getOrThrow().forEach { delete.execute(it) }
            assertEquals(listOf("Anna Karenina", "Dune", "Emma"), repository.getBooks("").getOrThrow().map { it.title }.sorted())
        }
        // Only the copy under filesDir is gone; the file under cacheDir remains.
        assertTrue(!synced.exists() && onDevice.exists())
    }
}
