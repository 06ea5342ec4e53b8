package ua.calralia.book_story.sync

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.robolectric.RobolectricTestRunner
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import kotlinx.coroutines.flow.first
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
import org.robolectric.Shadows.shadowOf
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
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class SyncTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val tmp = TemporaryFolder()

    private lateinit var app: Application
    private lateinit var component: DaggerApplication_HiltComponents_SingletonC.SingletonCImpl
    private lateinit var settings: SettingsManager
    private lateinit var server: KDriveStubServer
    private lateinit var scenario: ActivityScenario<MainActivity>

    @Before
    fun setUp() {
        FakeAndroidKeyStore.install()
        app = ApplicationProvider.getApplicationContext()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
        component = app.generatedComponent() as DaggerApplication_HiltComponents_SingletonC.SingletonCImpl
        settings = component.settingsManagerProvider.get()
        runBlocking { settings.isReady.first { it } }
        settings.showStartScreen.update(false)

        val folder = tmp.newFolder("kdrive")
        writeIssue(folder, "issue-01.epub", "Issue One")
        writeIssue(folder, "issue-02.epub", "Issue Two")
        File(folder, "notes.txt").writeText("not an issue")
        server = KDriveStubServer(folder).start()

        scenario = ActivityScenario.launch(MainActivity::class.java)
        openSyncSettings()
    }

    @After
    fun tearDown() {
        scenario.close()
        server.close()
    }

    private fun openSyncSettings() {
        compose.onNodeWithText("Settings").performClick()
        compose.onNodeWithText("Sync").performClick()
        compose.onNodeWithText("Sync now").assertExists()
    }

    private fun row(text: String) = compose.onNode(hasScrollToNodeAction())
        .performScrollToNode(hasText(text, substring = true))
        .let { compose.onNodeWithText(text, substring = true) }

    private fun enter(rowTitle: String, value: String) {
        row(rowTitle).performClick()
        compose.onNode(hasSetTextAction()).performTextReplacement(value)
        compose.onNodeWithText("OK").performClick()
    }

    private fun signInWebDav(password: String = server.password) {
        enter("WebDAV URL", server.webDavUrl)
        enter("User name", server.username)
        enter("Password", password)
    }

    private fun syncNowAndWaitFor(message: String) {
        row("Sync now").performClick()
        compose.waitUntil(15_000) {
            compose.onAllNodesWithTextCount(message) > 0
        }
    }

    private fun androidx.compose.ui.test.junit4.ComposeTestRule.onAllNodesWithTextCount(text: String) =
        onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().size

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

        enter("Password", "wrong")
        syncNowAndWaitFor("Failed: HTTP 401")

        // Back to the Library: the synced issues are there.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.onNodeWithText("Issue One").assertExists()
    }

    @Test
    fun shareLinkWithItsPasswordSyncsWhenNoUrlIsSet() {
        enter("Share link", server.shareLink)
        enter("Password", "wrong")
        syncNowAndWaitFor("Failed: HTTP 401")

        enter("Password", server.sharePassword)
        syncNowAndWaitFor("2 new, 0 skipped")
        assertEquals(listOf("Issue One", "Issue Two"), libraryTitles())
        // Stored encrypted: the preferences file never holds the plain password.
        val prefs = File(app.filesDir, "datastore/settings.preferences_pb").readBytes().decodeToString()
        assertFalse(prefs.contains(server.sharePassword))
    }

    @Test
    fun toggleSchedulesThePeriodicWorkThatRunsTheSameSyncAndCancelsIt() {
        signInWebDav()
        val workManager = WorkManager.getInstance(app)
        fun work() = workManager.getWorkInfosForUniqueWork(KDriveSyncWorker.WORK_NAME).get().single()

        row("Background sync").performClick()
        compose.waitForIdle()
        assertEquals(WorkInfo.State.ENQUEUED, work().state)

        val driver = WorkManagerTestInitHelper.getTestDriver(app)!!
        driver.setAllConstraintsMet(work().id)
        driver.setPeriodDelayMet(work().id)
        compose.waitUntil(15_000) { libraryTitles().size == 2 }
        assertEquals(setOf("issue-01.epub", "issue-02.epub"), settings.issues.value)

        row("Background sync").performClick()
        compose.waitForIdle()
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
        row("Keep issues").performClick()
        compose.waitUntil(15_000) { libraryTitles() == listOf("Issue Two") }
        assertEquals(7, settings.issueRetentionDays.value)
        assertFalse(File(app.filesDir, "synced/issue-01.epub").exists())
        assertTrue(File(app.filesDir, "synced/issue-02.epub").exists())

        // A removed issue is not fetched again.
        syncNowAndWaitFor("0 new, 2 skipped")
    }

    @Test
    fun exportThenImportRestoresTheCredentials() {
        signInWebDav()
        val file = File(tmp.root, "credentials.json")
        lateinit var activity: Activity
        scenario.onActivity { activity = it }

        row("Export credentials").performClick()
        compose.waitForIdle()
        shadowOf(activity).run {
            val request = nextStartedActivityForResult
            assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
            receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        compose.onNodeWithText("Share").assertExists()
        compose.onNodeWithText("Cancel").performClick()

        enter("WebDAV URL", "http://elsewhere.invalid/")
        enter("Password", "changed")

        row("Import credentials").performClick()
        compose.waitForIdle()
        shadowOf(activity).run {
            val request = nextStartedActivityForResult
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
            receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        compose.waitForIdle()
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Credentials imported"))
        assertEquals(server.webDavUrl, settings.syncUrl.value)
        assertEquals(server.password, settings.password.value)
        syncNowAndWaitFor("2 new, 0 skipped")

        // A file without the credentials changes nothing and says so.
        file.writeText("""{"url": "http://other.invalid/"}""")
        row("Import credentials").performClick()
        compose.waitForIdle()
        shadowOf(activity).run {
            val request = nextStartedActivityForResult
            receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        compose.waitForIdle()
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Import failed"))
        assertEquals(server.webDavUrl, settings.syncUrl.value)
    }
}
