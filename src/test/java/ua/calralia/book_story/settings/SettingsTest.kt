/*
 * Launches MainActivity from the launcher with accessibility turned on, opens Settings through the
 * Library's menu and changes settings by tapping rows by their visible text. Effects are checked
 * on screen, in the system LocaleManager, in persisted URI permissions and in pixels drawn with
 * native graphics. afterRestart then confirms persistence by polling fresh SettingsManager
 * instances over a new DataStoreImpl until the stored values match, since writes complete
 * asynchronously. The qualifiers give a 400 by 4000 dp window.
 */
package ua.calralia.book_story.settings

import android.app.Activity
import android.app.Application
import android.app.LocaleManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.accessibility.AccessibilityManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.LocalFolderDocumentsProvider
import org.robolectric.shadows.ShadowToast
import ua.calralia.book_story.DaggerApplication_HiltComponents_SingletonC
import ua.calralia.book_story.Hilt_Application
import ua.calralia.book_story.R
import ua.calralia.book_story.TestSupport
import ua.calralia.book_story.core.ui.UIText
import ua.calralia.book_story.data.local.data_store.DataStoreImpl
import ua.calralia.book_story.data.settings.SettingsManager
import ua.calralia.book_story.domain.model.library.Book
import ua.calralia.book_story.presentation.browse.model.BrowseSortOrder
import ua.calralia.book_story.presentation.library.model.LibraryLayout
import ua.calralia.book_story.presentation.library.model.LibrarySortOrder
import ua.calralia.book_story.presentation.library.model.LibraryTitlePosition
import ua.calralia.book_story.presentation.main.MainActivity
import ua.calralia.book_story.ui.theme.model.DarkTheme
import ua.calralia.book_story.ui.theme.model.PureDark
import ua.calralia.book_story.ui.theme.model.Theme
import ua.calralia.book_story.ui.theme.model.ThemeContrast
import java.io.File

/**
 * Settings from the app's start: each screen's settings, changed by tapping their rows, take
 * effect and are read back by a fresh SettingsManager over the same file, as after a restart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    private fun texts() = TestSupport.screenTexts()

    /**
     * Casts to the generated Hilt singleton component so tests use the app's own repository and
     * settings instances.
     */
    private val component
        get() = (app as Hilt_Application).generatedComponent() as DaggerApplication_HiltComponents_SingletonC.SingletonCImpl
    private val settings: SettingsManager get() = component.settingsManagerProvider.get()

    /** The app from its launcher, past the first-run screens. */
    private fun start(): MainActivity {
        // Settings must be read before showStartScreen is changed, so the launch lands on the
        // Library.
        waitFor { settings.isReady.value }
        settings.showStartScreen.update(false)
        // Compose keeps the semantics tree current after navigation only while accessibility is on.
        val accessibility = app.getSystemService(AccessibilityManager::class.java)
        shadowOf(accessibility).setEnabled(true)
        shadowOf(accessibility).setTouchExplorationEnabled(true)
        // A launcher intent starts the app as a tap on its icon would.
        val activity = Robolectric.buildActivity(
            MainActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        ).setup().get()
        // "Menu" is the Library's menu button, so its presence means the Library is showing.
        waitFor { "Menu" in texts() }
        return activity
    }

    /**
     * Delegates to the shared TestSupport polling helper.
     */
    private fun waitFor(condition: () -> Boolean) = TestSupport.waitFor(150, condition = condition)

    /** Library's menu button, its Settings item, then the Settings row that [row] describes. */
    private fun openSettings(row: String) {
        assertTrue(texts().toString(), TestSupport.click("Menu"))
        assertTrue(texts().toString(), TestSupport.click("Settings"))
        // All five section headers must be present before a row is tapped.
        waitFor { texts().containsAll(listOf("General", "Library", "Sync", "Appearance", "Browse")) }
        assertTrue(TestSupport.click(row))
    }

    /**
     * The row descriptions that open each settings screen, matched as exact screen text.
     */
    private val general = "Language and leaving the app"
    private val library = "Layout, progress and sort order of your books"
    private val appearance = "Theme, dark mode and contrast"
    private val browse = "Folders to scan, file types and sort order"

    /** Clicks the [n]th (0-based) node showing [text]. */
    private fun clickNth(text: String, n: Int) {
        // Nodes come in semantics order, so n=1 for "On" picks the second toggle on screen; fewer
        // than n+1 matches throws.
        val nodes = TestSupport.semanticsNodes().filter { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        }
        var target: SemanticsNode? = nodes[n]
        // Climbs to the nearest ancestor with a click action, since the text may sit on a child of
        // the clickable row.
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        target!!.config[SemanticsActions.OnClick].action!!.invoke()
        TestSupport.idle()
    }

    /** A new SettingsManager reading the settings file, once it holds what [check] wants. */
    private fun afterRestart(activity: MainActivity, check: (SettingsManager) -> Boolean): SettingsManager {
        repeat(50) {
            val manager = SettingsManager(DataStoreImpl(app), activity.settingsManager.cipher)
            while (!manager.isReady.value) Thread.sleep(10)
            if (check(manager)) return manager
            Thread.sleep(100)
        }
        throw AssertionError("settings not read back after a restart")
    }

    /** The colour at the bottom-left corner of the window, where only the background shows. */
    private fun backgroundPixel(activity: Activity): Int {
        val view = activity.window.decorView
        // Draws the whole decor view into an ARGB bitmap and reads a pixel 4 px in from the left
        // and bottom edges.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap.getPixel(4, view.height - 4)
    }

    @Test
    fun syncRowAndAboutButtonLeadToTheirScreens() {
        val activity = start()
        // The sync row is tapped by its description.
        openSettings("Issues from kDrive, in the background")
        waitFor { app.getString(R.string.sync_enabled) in texts() }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { "General" in texts() }
        assertTrue(TestSupport.click(app.getString(R.string.about_screen)))
        waitFor { app.getString(R.string.app_version) in texts() }
        // Back from About and Settings: the Library, with the menu sheet hidden.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { "General" in texts() }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { "Menu" in texts() }
        // A missing drag handle shows the menu sheet closed after returning.
        assertTrue(texts().toString(), "Drag handle" !in texts())
        // The Library's entry is let finish: a frame still pending at the end stalls the next test.
        TestSupport.idle(30)
    }

    @Test
    fun generalLanguageAndDoublePressExit() {
        val activity = start()
        openSettings(general)
        assertTrue(texts().containsAll(listOf("App language", "Double press to exit")))

        // Turns the option on; the second half of the test checks it is stored.
        assertTrue(TestSupport.click("Double press to exit"))
        // Back to the Library, whose first back now only warns.
        repeat(3) { activity.onBackPressedDispatcher.onBackPressed(); TestSupport.idle() }
        assertEquals(app.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        openSettings(general)
        assertTrue(TestSupport.click("Slovenčina"))
        val localeManager = app.getSystemService(LocaleManager::class.java)!!
        // Choosing the language sets the per-app locale, seen here through LocaleManager.
        waitFor { localeManager.applicationLocales.toLanguageTags() == "sk" }

        afterRestart(activity) {
            // Both the exit option and the language must be read back from the stored file.
            it.doublePressExit.value && it.language.value.locale.language == "sk"
        }
    }

    @Test
    fun appearanceThemeDarkPureDarkContrastAndLabels() {
        val activity = start()
        openSettings(appearance)
        // Baseline pixel in the light theme, used to compare with the dark theme.
        val light = backgroundPixel(activity)

        // Dark theme's "On" comes first, pure dark's second.
        clickNth("On", 0)
        val dark = backgroundPixel(activity)
        // Dark mode must draw a darker background than light, judged by luminance.
        assertTrue("light $light dark $dark", android.graphics.Color.luminance(dark) < android.graphics.Color.luminance(light))
        clickNth("On", 1)
        // Pure dark must paint the background exactly black.
        assertEquals(android.graphics.Color.BLACK, backgroundPixel(activity))

        assertTrue(TestSupport.click("Green"))
        // The contrast choice is on screen once a theme is picked.
        assertTrue(texts().toString(), "Theme contrast" in texts())
        assertTrue(TestSupport.click("High"))
        assertTrue(TestSupport.click("Absolute dark"))
        // This tap turns navigation labels off, which the restart check expects.
        assertTrue(TestSupport.click("Navigation labels"))
        // The new theme reaches the main model at once, before persistence is checked.
        assertEquals(Theme.GREEN, activity.mainModel.theme.value)

        afterRestart(activity) {
            it.darkTheme.value == DarkTheme.ON && it.pureDark.value == PureDark.ON &&
                it.theme.value == Theme.GREEN && it.themeContrast.value == ThemeContrast.HIGH &&
                it.absoluteDark.value && !it.showNavigationLabels.value
        }
    }

    @Test
    fun libraryAndBrowseDisplaySortFilterAndScannedFolders() {
        // A folder under the app's files, exposed through a stub documents provider, gives a tree
        // URI that the app can persist.
        val folder = File(app.filesDir, "scan").apply { mkdirs() }
        val tree = LocalFolderDocumentsProvider.install(app, folder)
        runBlocking {
            // Titles and authors sort in opposite orders: by title Dune comes first, by author
            // Emma (Abe) comes before Dune (Zed); both are at 50%.
            listOf("Dune" to "Zed", "Emma" to "Abe").forEach { (title, author) ->
                component.bookRepositoryProvider.get().insertBook(
                    Book.default.copy(title = title, author = UIText.StringValue(author), filePath = "/sdcard/$title.epub", progress = 0.5f)
                )
            }
        }
        val activity = start()
        waitFor { "Dune" in texts() }
        // Progress is on by default, so a percentage is shown before the change.
        assertTrue(texts().toString(), texts().any { it.endsWith("%") })

        openSettings(library)
        assertTrue(TestSupport.click("List"))
        assertTrue(TestSupport.click("Below the cover"))
        assertTrue(TestSupport.click("Show progress"))
        // The second tap on the chosen order flips its direction; the check expects ascending
        // order.
        assertTrue(TestSupport.click("Author"))
        assertTrue(TestSupport.click("Author"))
        activity.onBackPressedDispatcher.onBackPressed()
        TestSupport.idle()

        assertTrue(TestSupport.click(browse))
        // The granted folder is listed; removing it releases the permission, the picker grants it again.
        assertTrue(texts().toString(), "1. Books" in texts())
        assertTrue(TestSupport.click("Remove folder"))
        // Removing the folder must also release its persisted permission.
        assertTrue(app.contentResolver.persistedUriPermissions.isEmpty())
        assertFalse("1. Books" in texts())
        assertTrue(TestSupport.click("Add folder"))
        // "Add folder" launches the system tree picker; replying with the tree URI persists its
        // permission again.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(tree))
        TestSupport.idle()
        assertEquals(listOf(tree), app.contentResolver.persistedUriPermissions.map { it.uri })
        assertTrue(texts().toString(), "1. Books" in texts())

        // Tapping .epub unselects it, so the included file types end up empty.
        assertTrue(TestSupport.click(".epub"))
        assertTrue(TestSupport.click("Name"))
        assertTrue(TestSupport.click("Grid"))

        // The Library follows: no progress, by author (A to Z after turning the direction).
        repeat(2) { activity.onBackPressedDispatcher.onBackPressed(); TestSupport.idle() }
        waitFor { "Dune" in texts() }
        // The Library must follow the changed settings without a restart.
        assertTrue(texts().toString(), texts().none { it.endsWith("%") })
        assertTrue(texts().toString(), texts().indexOf("Emma") < texts().indexOf("Dune"))

        afterRestart(activity) {
            it.libraryLayout.value == LibraryLayout.LIST &&
                it.libraryTitlePosition.value == LibraryTitlePosition.BELOW &&
                !it.libraryShowProgress.value &&
                it.librarySortOrder.value == LibrarySortOrder.AUTHOR && !it.librarySortOrderDescending.value &&
                it.browseIncludedFilterItems.value.isEmpty() &&
                it.browseSortOrder.value == BrowseSortOrder.NAME &&
                it.browseLayout.value.name == "GRID"
        }
    }
}
