/*
 * Drives the whole app under Robolectric to check the About screen, the screens it leads to, and
 * the crash screen. Each test first calls start, which waits for the Hilt-provided SettingsManager
 * to load, turns the start screen off and launches MainActivity as the launcher would. After that,
 * helpers find and click on-screen texts through TestSupport. Links leave the app as ACTION_VIEW
 * intents, which openedPage pops one at a time from the shadow application, so every link click is
 * followed by exactly one openedPage call.
 */
package ua.calralia.book_story.about

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import ua.calralia.book_story.TestSupport
import ua.calralia.book_story.DaggerApplication_HiltComponents_SingletonC
import ua.calralia.book_story.Hilt_Application
import ua.calralia.book_story.data.settings.SettingsManager
import ua.calralia.book_story.presentation.crash.CrashActivity
import ua.calralia.book_story.presentation.main.MainActivity

/** About, Licenses, License info, Credits and the crash screen, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
// Legacy graphics never lets an open popup (the menu sheet) settle.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AboutTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Every text the current screen exposes through TestSupport; assertions pass it as their
     * message, so a failure shows what was on screen.
     */
    private fun texts() = TestSupport.screenTexts()

    /**
     * The singleton SettingsManager reached through the generated Hilt component, the same
     * instance the app's screens read, so updates made here change what MainActivity shows.
     */
    private val settings: SettingsManager
        get() = ((app as Hilt_Application).generatedComponent() as DaggerApplication_HiltComponents_SingletonC.SingletonCImpl)
            .settingsManagerProvider.get()

    /** The app from its launcher, past the first-run screens. */
    private fun start(): MainActivity {
        // Runs the looper one step at a time until the settings report ready, so the update below
        // lands on loaded settings.
        while (!settings.isReady.value) TestSupport.idle(1)
        settings.showStartScreen.update(false)
        // setup() takes the activity through create, start and resume, and the MAIN/LAUNCHER
        // intent starts it as the home screen would.
        val activity = Robolectric.buildActivity(
            MainActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        ).setup().get()
        // Thirty idle steps let the first screen render before any text is looked up.
        TestSupport.idle(30)
        return activity
    }

    /** Library's menu button, then the sheet's About item. */
    private fun openAbout() {
        waitFor("Menu")
        // Clicks are asserted because TestSupport.click reports whether it found the text; the
        // screen's texts become the failure message.
        assertTrue(texts().toString(), TestSupport.click("Menu"))
        waitFor("About")
        assertTrue(texts().toString(), TestSupport.click("About"))
        waitFor("App version")
        // "App version" proves About is open, and the absence of "Drag handle" proves the menu
        // sheet has closed.
        assertTrue(texts().toString(), "App version" in texts() && "Drag handle" !in texts())
    }

    /** Runs the app until [text] shows (screen transitions take a while). */
    private fun waitFor(text: String) {
        // Up to 100 single idle steps, skipped once the text shows; it never fails by itself, so
        // the caller's next assertion is what reports a text that never appeared.
        repeat(100) { if (text !in texts()) TestSupport.idle(1) }
    }

    /** The page the last started activity opens in the browser. */
    private fun openedPage(): String? {
        // nextStartedActivity removes and returns the oldest intent started since the last read,
        // so each check sees the intent from the click just before it.
        val intent = shadowOf(app).nextStartedActivity
        // A click that started nothing fails here, before dataString is read.
        assertEquals(Intent.ACTION_VIEW, intent?.action)
        return intent.dataString
    }

    @Test
    fun aboutRowsBadgesLicensesLicenseInfoAndCreditsOpenWhatTheySay() {
        val activity = start()
        openAbout()
        val about = texts()
        assertTrue(about.toString(), about.containsAll(listOf(
            "About", "Magazine Reader v0.3.0-magazine", "Report a bug", "Contribute", "Licenses", "Credits",
            "Help translate", "Support the project", "Website", "Source code"
        )))

        // Row 1 passes index 1, row 2 index 6 and row 6 index 2 (the order AboutItemsBuilder gives).
        assertTrue(TestSupport.click("Report a bug"))
        // Each link click starts one VIEW intent that is read at once, so the next link's check
        // cannot pick up a leftover intent.
        assertEquals("https://example.org/book_story/issues", openedPage())
        assertTrue(TestSupport.click("Contribute"))
        assertEquals("https://example.org/book_story/contribute", openedPage())
        assertTrue(TestSupport.click("Support the project"))
        assertEquals("https://example.org/book_story/support", openedPage())
        assertTrue(TestSupport.click("Source code"))
        assertEquals("https://example.org/book_story/source", openedPage())

        // Licenses: the libraries of this build from res/raw/aboutlibraries.json, by name, case aside.
        assertTrue(TestSupport.click("Licenses"))
        // The list fills in after navigation, so the test waits for one entry before reading the
        // order.
        waitFor("jsoup")
        val names = texts()
        // This order holds only if names are compared ignoring case: in plain string order,
        // lowercase "jsoup" would sort after "Kotlin Parcelize Runtime".
        assertTrue(names.toString(), names.indexOf("Hilt WorkManager") < names.indexOf("jsoup"))
        assertTrue(names.toString(), names.indexOf("jsoup") < names.indexOf("Kotlin Parcelize Runtime"))
        assertTrue(names.toString(), "MIT License" in names && "Apache License 2.0" in names)

        // License info: name, version, licence and its text; the top bar opens the website.
        assertTrue(TestSupport.click("jsoup"))
        waitFor("MIT License")
        val info = texts()
        assertTrue(info.toString(), info.containsAll(listOf("jsoup", "1.21.2", "MIT License")))
        // The licence text is one long node, so it is matched by how it starts.
        assertTrue(info.toString(), info.any { it.startsWith("The MIT License") })
        assertTrue(TestSupport.click("Open website"))
        assertEquals("https://jsoup.org", openedPage())

        // Back twice, then Credits: each credit opens its page.
        activity.onBackPressedDispatcher.onBackPressed(); TestSupport.idle()
        // Together with the back press just above, this leaves License info and then Licenses,
        // which returns to About where the Credits row is.
        activity.onBackPressedDispatcher.onBackPressed(); TestSupport.idle()
        waitFor("Credits")
        assertTrue(TestSupport.click("Credits"))
        waitFor("Material Icons")
        assertTrue(texts().toString(), texts().containsAll(listOf("jsoup", "HTML parsing", "Material Icons")))
        // The jsoup credit's description row opens the same page that the License info top bar
        // opened earlier.
        assertTrue(TestSupport.click("HTML parsing"))
        assertEquals("https://jsoup.org", openedPage())
    }

    @Test
    fun anUncaughtExceptionShowsTheCrashScreenWhoseReportIsShared() {
        start()
        // A thread of the running app dies of an exception nobody catches.
        Thread { throw IllegalStateException("broken shelf") }.apply { start(); join() }
        // The thread has already been joined, so its exception has gone through the default
        // handler; idling runs whatever that handling posted to the main looper.
        TestSupport.idle()
        val crash = shadowOf(app).nextStartedActivity
        // The crash must start CrashActivity with the report under EXTRA_REPORT, and the report
        // must contain the exception's class and message.
        assertEquals(CrashActivity::class.java.name, crash.component?.className)
        val report = crash.getStringExtra(CrashActivity.EXTRA_REPORT)!!
        assertTrue(report, "IllegalStateException: broken shelf" in report)

        // CrashActivity is built from the very intent the app started, so it shows the same
        // report.
        Robolectric.buildActivity(CrashActivity::class.java, crash).setup()
        waitFor("Whoops, the app crashed")
        assertTrue(texts().toString(), "Whoops, the app crashed" in texts() && report in texts())

        assertTrue(TestSupport.click("Share the report"))
        // Sharing wraps an ACTION_SEND intent in a chooser, so the SEND intent is read from the
        // chooser's EXTRA_INTENT.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The one-argument getParcelableExtra is deprecated; the overload that takes a class needs
        // API 33.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals(report, send.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("Magazine Reader", send.getStringExtra(Intent.EXTRA_SUBJECT))

        // With nothing to share to, a toast says so.
        shadowOf(app).checkActivities(true)
        // With checkActivities on, Robolectric throws ActivityNotFoundException for intents that
        // nothing resolves, so the same click takes the app's failure path and shows the toast.
        assertTrue(TestSupport.click("Share the report"))
        assertEquals("Could not share the report", ShadowToast.getTextOfLatestToast())
    }
}
