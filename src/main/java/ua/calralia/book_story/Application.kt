/*
 * Starts crash capture on create and builds the WorkManager configuration around the stored worker
 * factory.
 */
package ua.calralia.book_story

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import ua.calralia.book_story.presentation.crash.CrashActivity

/** WorkManager is configured here (its default initializer is off), with Hilt's worker factory. */
class Application : Hilt_Application(), Configuration.Provider {

    /**
     * This must be set before workManagerConfiguration is first read, or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var workerFactory: HiltWorkerFactory

    override fun onCreate() {
        super.onCreate()
        // An uncaught exception from now on opens the crash screen with its report.
        CrashActivity.catchCrashes(this)
    }

    /**
     * The getter builds a fresh Configuration on each read.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()
}
