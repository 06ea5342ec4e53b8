package ua.calralia.book_story.sync

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.FakeAndroidKeyStore
import stubs.KDriveStubServer
import ua.calralia.book_story.Application
import ua.calralia.book_story.DaggerApplication_HiltComponents_SingletonC
import ua.calralia.book_story.data.settings.SettingsManager
import ua.calralia.book_story.data.worker.KDriveSyncWorker
import ua.calralia.book_story.presentation.main.MainActivity
import java.io.File

/** Settings → Sync against the local kDrive stand-in, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class SyncTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val tmp = TemporaryFolder()

    private lateinit var app: Application
    private lateinit var component: DaggerApplication_HiltComponents_SingletonC.SingletonCImpl
    private lateinit var settings: SettingsManager
    private lateinit var server: KDriveStubServer
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        FakeAndroidKeyStore.install()
        app = ApplicationProvider.getApplicationContext()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
        component = app.generatedComponent() as DaggerApplication_HiltComponents_SingletonC.SingletonCImpl
        settings = component.settingsManagerProvider.get()
        waitFor { settings.isReady.value }
        settings.showStartScreen.update(false)

        val folder = tmp.newFolder("kdrive")
        writeIssue(folder, "issue-01.epub", "Issue One")
        writeIssue(folder, "issue-02.epub", "Issue Two")
        File(folder, "notes.txt").writeText("not an issue")
        server = KDriveStubServer(folder).start()

        scenario = ActivityScenario.launch(MainActivity::class.java)
        scenario.onActivity { activity = it }
        compose.onNodeWithContentDescription("Menu").performClick()
        tap("Settings")
        tap("Sync")
        waitFor { "Sync now" in texts() }
        // From here frames are stepped by hand: an open dialog keeps asking for frames, so the
        // rule's automatic clock would never let the test idle.
        compose.mainClock.autoAdvance = false
    }

    @After
    fun tearDown() {
        scenario.close()
        server.close()
    }

    private lateinit var scenario: ActivityScenario<MainActivity>

    private fun texts() = compose.onAllNodes(SemanticsMatcher("any") { true }, useUnmergedTree = true)
        .fetchSemanticsNodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }

    private fun waitFor(condition: () -> Boolean) = try {
        compose.waitUntil(20_000) {
            if (!compose.mainClock.autoAdvance) compose.mainClock.advanceTimeBy(100)
            // What Room and the models post back to the main thread runs only when it is idled.
            shadowOf(Looper.getMainLooper()).idle()
            condition()
        }
    } catch (e: Throwable) {
        throw AssertionError("Timed out; on screen: ${texts()}", e)
    }

    /** The row whose text is [title] or starts with it. */
    private fun titled(title: String) = SemanticsMatcher("text starts with $title") { node ->
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text.startsWith(title) } == true
    }

    private fun tap(title: String) {
        compose.onAllNodes(titled(title)).onFirst().performClick()
        step()
    }

    private fun step() {
        if (!compose.mainClock.autoAdvance) compose.mainClock.advanceTimeBy(500)
        compose.waitForIdle()
    }

    /**
     * Sets what the URL, user name, password and share link rows write. (Their text dialogs are
     * not driven here: under Robolectric an open compose dialog never lets the test idle.)
     */
    private fun signInWebDav(password: String = server.password) {
        settings.syncUrl.update(server.webDavUrl)
        settings.syncUsername.update(server.username)
        settings.setPassword(password)
        step()
    }

    private fun syncNowAndWaitFor(message: String) {
        tap("Sync now")
        waitFor { texts().any { it.startsWith(message) } }
    }

    private fun libraryTitles() = runBlocking {
        component.bookRepositoryProvider.get().getBooks("").getOrThrow().map { it.title }.sorted()
    }

    @Test
    fun syncNowImportsNewIssuesThenSkipsThemAndReportsWrongCredentials() {
        signInWebDav()
        syncNowAndWaitFor("2 new, 0 skipped")
        assertEquals(listOf("Issue One", "Issue Two"), libraryTitles())
        assertTrue(File(app.filesDir, "synced/issue-01.epub").isFile)
        assertNotEquals(0L, settings.lastSync.value)

        syncNowAndWaitFor("0 new, 2 skipped")
        assertEquals(2, libraryTitles().size)

        settings.setPassword("wrong")
        syncNowAndWaitFor("Failed: HTTP 401")

        // Back in the Library, the synced issues are there.
        compose.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
        step()
        compose.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
        waitFor { "Issue One" in texts() && "Issue Two" in texts() }
    }

    @Test
    fun shareLinkWithItsPasswordSyncsWhenNoUrlIsSet() {
        settings.setShareLink(server.shareLink)
        settings.setPassword("wrong")
        syncNowAndWaitFor("Failed: HTTP 401")

        settings.setPassword(server.sharePassword)
        syncNowAndWaitFor("2 new, 0 skipped")
        assertEquals(listOf("Issue One", "Issue Two"), libraryTitles())
        // Kept encrypted: the preferences file never holds the plain password or link.
        val prefs = File(app.filesDir, "datastore/settings.preferences_pb").readBytes().decodeToString()
        assertFalse(prefs.contains(server.sharePassword))
        assertFalse(prefs.contains(server.shareLink))
    }

    @Test
    fun toggleSchedulesThePeriodicWorkThatRunsTheSameSyncAndCancelsIt() {
        signInWebDav()
        val workManager = WorkManager.getInstance(app)
        fun work() = workManager.getWorkInfosForUniqueWork(KDriveSyncWorker.WORK_NAME).get().single()

        tap("Background sync")
        assertTrue(settings.syncEnabled.value)
        assertEquals(WorkInfo.State.ENQUEUED, work().state)

        val driver = WorkManagerTestInitHelper.getTestDriver(app)!!
        driver.setAllConstraintsMet(work().id)
        driver.setPeriodDelayMet(work().id)
        waitFor { libraryTitles().size == 2 }
        assertEquals(setOf("issue-01.epub", "issue-02.epub"), settings.issues.value)

        tap("Background sync")
        assertEquals(WorkInfo.State.CANCELLED, work().state)
    }

    @Test
    fun retentionRemovesOldUnkeptSyncedIssuesAndKeepsKeptOnes() {
        signInWebDav()
        syncNowAndWaitFor("2 new, 0 skipped")
        val repository = component.bookRepositoryProvider.get()
        val old = System.currentTimeMillis() - 40L * 24 * 60 * 60 * 1000
        File(app.filesDir, "synced/issue-01.epub").setLastModified(old)
        File(app.filesDir, "synced/issue-02.epub").setLastModified(old)
        runBlocking {
            val two = repository.getBooks("").getOrThrow().single { it.title == "Issue Two" }
            repository.updateBook(two.copy(isKept = true))
        }

        // Keep issues: "Always" → 7 days, which applies retention at once.
        tap("Keep issues")
        waitFor { !File(app.filesDir, "synced/issue-01.epub").exists() }
        assertEquals(listOf("Issue Two"), libraryTitles())
        assertEquals(7, settings.issueRetentionDays.value)
        assertTrue(File(app.filesDir, "synced/issue-02.epub").exists())

        // A removed issue is not fetched again.
        val again = runBlocking { component.kDriveAutoSyncProvider.get().syncNow() }!!.getOrThrow()
        assertEquals(listOf(0, 2, 0), listOf(again.imported, again.skipped, again.failed))
    }

    @Test
    fun exportThenImportRestoresTheCredentials() {
        signInWebDav()
        // The document the system's create/open screens hand back.
        val document = Uri.parse("content://documents/credentials.json")
        val written = java.io.ByteArrayOutputStream()
        val resolver = shadowOf(app.contentResolver)
        resolver.registerOutputStream(document, written)
        fun answer(action: String) = shadowOf(activity).run {
            val request = nextStartedActivityForResult
            assertEquals(action, request.intent.action)
            receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(document))
            step()
        }
        fun offer(json: String) = resolver.registerInputStream(document, json.byteInputStream())

        tap("Export credentials")
        answer(Intent.ACTION_CREATE_DOCUMENT)
        val exported = written.toString()
        assertEquals(server.webDavUrl, org.json.JSONObject(exported).getString("url"))
        // The dialog's Share sends the file that was written.
        waitFor { "Share" in texts() }
        compose.onNodeWithText("Share").performSemanticsAction(SemanticsActions.OnClick)
        step()
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(document, send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))

        settings.syncUrl.update("http://elsewhere.invalid/")
        settings.setPassword("changed")

        offer(exported)
        tap("Import credentials")
        answer(Intent.ACTION_OPEN_DOCUMENT)
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Credentials imported"))
        assertEquals(server.webDavUrl, settings.syncUrl.value)
        assertEquals(server.password, settings.password.value)
        syncNowAndWaitFor("2 new, 0 skipped")

        // A file without the token changes nothing and says so.
        offer("""{"url": "http://other.invalid/"}""")
        tap("Import credentials")
        answer(Intent.ACTION_OPEN_DOCUMENT)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Import failed"))
        assertEquals(server.webDavUrl, settings.syncUrl.value)
    }
}
