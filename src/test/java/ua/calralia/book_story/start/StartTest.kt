/*
 * Tests the first run and the storage of settings from a cold launch. launch() starts MainActivity
 * from the launcher intent and waits for any text. storedSettings() opens another SettingsManager
 * over the same file to read what was persisted. Tests step through the start pages, restore the
 * language through LocaleManager, check defaults and persistence, and read background pixels under
 * native graphics to tell pure dark from dark.
 */
package ua.calralia.book_story.start

import android.app.Application
import android.content.Intent
import android.app.LocaleManager
import android.os.LocaleList
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ua.calralia.book_story.R
import ua.calralia.book_story.TestSupport
import ua.calralia.book_story.data.local.data_store.DataStoreImpl
import ua.calralia.book_story.data.security.KeystoreCipher
import ua.calralia.book_story.data.settings.SettingsManager
import ua.calralia.book_story.presentation.main.MainActivity
import ua.calralia.book_story.ui.theme.model.DarkTheme
import ua.calralia.book_story.ui.theme.model.PureDark
import ua.calralia.book_story.ui.theme.model.Theme
import ua.calralia.book_story.ui.theme.model.ThemeContrast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun launch(): MainActivity {
        val activity = Robolectric.buildActivity(
            MainActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        ).setup().get()
        // Any text on screen means the first composition has run.
        waitFor { TestSupport.screenTexts().isNotEmpty() }
        return activity
    }

    /** Idles the main looper until [condition] holds (settings are read and written off it). */
    private fun waitFor(condition: () -> Boolean) = TestSupport.waitFor(300, 50, condition = condition)

    /** A second manager over the same file, as after a restart of the process. */
    private fun storedSettings(): SettingsManager =
        SettingsManager(DataStoreImpl(app), KeystoreCipher()).also { manager ->
            waitFor { manager.isReady.value }
        }

    private fun texts() = TestSupport.screenTexts()

    @Test
    fun firstRunGoesThroughStartToTheLibraryAndNotAgain() {
        launch()
        assertTrue(texts().toString(), "Language" in texts())

        // Each Next must reveal the title of the following start page.
        listOf("Appearance", "Folders to scan", "All set").forEach { next ->
            assertTrue(TestSupport.click("Next"))
            waitFor { next in texts() }
        }
        assertTrue(TestSupport.click("Start reading"))

        val libraryLabel = app.getString(R.string.library_screen)
        waitFor { libraryLabel in texts() }
        assertFalse("All set" in texts())
        // Finishing must persist that the start screen is done, not only leave it.
        waitFor { !storedSettings().showStartScreen.value }

        // A second launch goes straight to the Library and skips the language page.
        launch()
        waitFor { libraryLabel in texts() }
        assertFalse("Language" in texts())
    }

    @Test
    fun languageChoiceIsKeptAndRestoredAfterRestart() {
        val localeManager = app.getSystemService(LocaleManager::class.java)!!
        launch()
        assertTrue(TestSupport.click("Slovenčina"))

        waitFor { localeManager.applicationLocales.toLanguageTags() == "sk" }
        // The choice must also reach the stored settings, from which it is restored.
        waitFor { storedSettings().language.value.locale.language == "sk" }

        // The per-app locale got lost (as with no system support): the stored one comes back.
        localeManager.applicationLocales = LocaleList.getEmptyLocaleList()
        launch()
        // On launch the app sets the per-app locale again from its stored language.
        waitFor { localeManager.applicationLocales.toLanguageTags() == "sk" }
    }

    @Test
    fun settingsStartAtTheirDefaultsAndSurviveARestart() {
        // Fresh storage starts with the start screen on, standard contrast and pure dark off.
        val first = storedSettings()
        assertTrue(first.showStartScreen.value)
        assertEquals(ThemeContrast.STANDARD, first.themeContrast.value)
        assertEquals(PureDark.OFF, first.pureDark.value)

        first.theme.update(Theme.GREEN)
        first.darkTheme.update(DarkTheme.ON)
        first.pureDark.update(PureDark.ON)
        first.themeContrast.update(ThemeContrast.HIGH)
        first.doublePressExit.update(true)

        // Each poll opens a new manager, since updates reach the file asynchronously.
        waitFor {
            val second = storedSettings()
            second.theme.value == Theme.GREEN && second.darkTheme.value == DarkTheme.ON &&
                second.pureDark.value == PureDark.ON &&
                second.themeContrast.value == ThemeContrast.HIGH && second.doublePressExit.value
        }
    }

    /** The colour drawn at the left edge, halfway down: the screen's background. */
    private fun backgroundPixel(activity: MainActivity, name: String): Int {
        val view = activity.window.decorView
        // A screenshot under the given name is taken before the pixel is read.
        TestSupport.screenshot(view, name)
        val bitmap = android.graphics.Bitmap.createBitmap(
            view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888
        )
        view.draw(android.graphics.Canvas(bitmap))
        // Reads 4 px in from the left edge at half the height.
        return bitmap.getPixel(4, bitmap.height / 2)
    }

    @Test
    fun pureDarkMakesTheDarkBackgroundBlack() {
        val stored = storedSettings()
        stored.darkTheme.update(DarkTheme.ON)
        stored.pureDark.update(PureDark.ON)
        // The launched activity reads these values at start, so the test waits until they are
        // stored.
        waitFor { storedSettings().pureDark.value == PureDark.ON }

        val activity = launch()
        assertEquals(android.graphics.Color.BLACK, backgroundPixel(activity, "start-pure-dark"))

        // Turning pure dark off on the live manager must redraw without a relaunch.
        activity.settingsManager.pureDark.update(PureDark.OFF)
        TestSupport.idle()
        val dark = backgroundPixel(activity, "start-dark")
        assertTrue(dark != android.graphics.Color.BLACK)
        // Dark but not black: the red channel stays under 64.
        assertTrue(android.graphics.Color.red(dark) < 64)
    }
}
