package ua.calralia.book_story.presentation.crash

import android.app.Application
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Process
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import app.ui.LambdaDispatcher

/** The crash screen's content inside the theme. */
@Suppress("UNCHECKED_CAST")
val crashScreenContent = LambdaDispatcher(1) as @Composable () -> Unit

/** Shows the report of an uncaught exception, passed in [EXTRA_REPORT]. */
class CrashActivity : ComponentActivity() {

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CrashScreen.report = intent.getStringExtra(EXTRA_REPORT).orEmpty()
        setContent(content = LambdaDispatcher(2) as @Composable () -> Unit)
    }

    companion object {
        const val EXTRA_REPORT = "report"

        /**
         * From now on an uncaught exception in [application] ends its process and opens the crash
         * screen with the exception's report.
         */
        fun catchCrashes(application: Application) {
            Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
                val report = "${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}\n" +
                    "Thread: ${thread.name}\n\n" + throwable.stackTraceToString()
                application.startActivity(
                    Intent(application, CrashActivity::class.java)
                        .putExtra(EXTRA_REPORT, report)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
                Process.killProcess(Process.myPid())
            }
        }
    }
}
