package ua.calralia.book_story.presentation.crash

import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.ui.actions.ActionTask
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import lambdas.BookSearchLambda
import ua.calralia.book_story.presentation.navigator.Screen
import ua.calralia.book_story.ui.crash.CrashScaffold

@Parcelize
object CrashScreen : Screen, Parcelable {

    /** The report of the last uncaught exception, set by [CrashActivity]. */
    @IgnoredOnParcel
    var report: String = ""

    @Composable
    override fun Content() {
        val activity = LocalContext.current as ComponentActivity

        CrashScaffold(
            onShareClick = { ActionTask(4, activity, report)() },
            onRestartClick = {
                activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let {
                    activity.startActivity(it)
                }
                activity.finish()
            }
        ) { paddingValues ->
            LazyColumn(
                Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
            ) {
                BookSearchLambda(report, 9)(this)
            }
        }
    }
}
