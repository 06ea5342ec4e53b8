/*
 * Runs the app as a launcher start under Robolectric, then saves a screenshot and prints what is
 * on screen. launch builds the launcher intent and may turn it into a VIEW intent for an EPUB
 * file. It may also start a local sync server and point the sync settings at it, or register a
 * folder. Only then does it build and idle the activity; AppStartTest reuses it.
 */
package ua.calralia.book_story

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (`mvn test -Dtest=StartApp`): runs the app the way the launcher does (the
 * Application and the launcher activity from the manifest, a MAIN/LAUNCHER intent; with
 * `-Dopen=PATH` a VIEW intent for that file; with `-Dfolder=PATH` that folder as a granted one; with `-Dkdrive=PATH` the kDrive stand-in serving that folder), saves a screenshot to target/start.png and prints
 * the texts on screen. The device keystore is the stand-in stubs/FakeAndroidKeyStore.kt.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        // The open system property is passed through; null or blank keeps the plain launcher
        // intent.
        val activity = launch(System.getProperty("open")).get()
        // Taken after launch has already idled 30 rounds, so the first screen has settled.
        val shot = TestSupport.screenshot(activity.window.decorView, "start")
        println("Screenshot: $shot")
        println("On screen:")
        TestSupport.screenTexts().forEach { println("  $it") }
    }

    companion object {
        /** Starts the manifest's launcher activity; with [open] set, for a VIEW intent of that file. */
        fun launch(open: String? = null): ActivityController<Activity> {
            stubs.FakeAndroidKeyStore.install()
            val context = ApplicationProvider.getApplicationContext<android.app.Application>()
            // The intent comes from the manifest's MAIN/LAUNCHER activity; without one, the run
            // fails here.
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?: error("No launcher activity in the manifest")
            // Example: -Dopen=book.epub becomes a VIEW intent on the file URI of its absolute
            // path, typed application/epub+zip, with the LAUNCHER category removed.
            if (!open.isNullOrBlank()) {
                intent.action = Intent.ACTION_VIEW
                intent.removeCategory(Intent.CATEGORY_LAUNCHER)
                intent.setDataAndType(Uri.fromFile(File(open).absoluteFile), "application/epub+zip")
            }
            // -Dkdrive=PATH: the kDrive stand-in (stubs/KDriveStubServer.kt) serves that folder on
            // 127.0.0.1, and the sync settings point at it (Settings → Sync → Sync now).
            System.getProperty("kdrive")?.takeIf { it.isNotBlank() }?.let {
                val server = stubs.KDriveStubServer(File(it).absoluteFile).start()
                // Reaches the app's singleton component directly, to get the settings manager
                // without going through the UI.
                val component = (context as Hilt_Application).generatedComponent()
                    as DaggerApplication_HiltComponents_SingletonC.SingletonCImpl
                val settings = component.settingsManagerProvider.get()
                // Polls every 10 ms, with no limit, until the settings report ready; the sync URL,
                // username and password are written only after that.
                while (!settings.isReady.value) Thread.sleep(10)
                settings.syncUrl.update(server.webDavUrl)
                settings.syncUsername.update(server.username)
                settings.setPassword(server.password)
                println("kDrive stand-in: ${server.webDavUrl} (user ${server.username}, password ${server.password}); share link ${server.shareLink} (password ${server.sharePassword})")
            }
            // -Dfolder=PATH: that folder stands for one the user granted (Browse lists it).
            System.getProperty("folder")?.takeIf { it.isNotBlank() }?.let {
                // Runs before the activity is built, so the folder is in place when the app first
                // starts.
                stubs.LocalFolderDocumentsProvider.install(context, File(it).absoluteFile)
            }
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
            val controller = Robolectric.buildActivity(activityClass, intent).setup()
            // 30 rounds of 100 ms give the app 3 seconds of main looper time to settle before
            // returning.
            TestSupport.idle(30)
            return controller
        }
    }
}
