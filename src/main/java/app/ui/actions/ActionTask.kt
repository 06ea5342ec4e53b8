/*
 * Bundles many small UI actions into one callable object: an integer kind picks the action, and
 * two untyped slots, first and second, carry its inputs. Calling the object casts those slots to
 * the types that kind expects and runs it. Most kinds return Unit, but kind 6 returns a found
 * library or null, kind 18 returns a Boolean and kind 19 returns the creation extras call's
 * result. A task built with slot types that do not match its kind fails with a cast exception when
 * invoked, not when constructed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.actions

import android.content.Context
import android.content.Intent
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.entity.Library
import com.mikepenz.aboutlibraries.util.withContext
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.channels.SendChannel
import app.magazine.toc.ScrollEndCallback
import app.ui.callbacks.CallbackTask
import ua.calralia.book_story.R
import ua.calralia.book_story.data.parser.magazine.MagazineArticle
import ua.calralia.book_story.data.settings.SettingsManager
import ua.calralia.book_story.presentation.about.AboutEvent
import ua.calralia.book_story.presentation.browse.BrowseEvent
import ua.calralia.book_story.presentation.browse.model.SelectableFile
import ua.calralia.book_story.presentation.library.LibraryEvent
import ua.calralia.book_story.presentation.library.model.SelectableBook
import ua.calralia.book_story.presentation.license_info.LicenseInfoScreen
import ua.calralia.book_story.presentation.navigator.Screen
import ua.calralia.book_story.presentation.navigator.StackEvent
import ua.calralia.book_story.ui.common.helpers.showToast
import ua.calralia.book_story.ui.settings.sync.components.scheduleSync
import kotlin.jvm.internal.Ref

/**
 * Both slots are fixed when the task is built, so each invocation repeats the same action on the
 * same objects.
 */
class ActionTask(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : () -> Any?
{
    /**
     * Any kind not listed falls through to the final branch, which treats the slots as a text
     * context menu item and its session.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind)
    {
        // Opens the picker through the launcher with no input; a launch failure is logged and
        // shown as a toast.
        0 -> {
            val launcher = first as ManagedActivityResultLauncher<Any?, *>
            val context = second as Context
            try {
                launcher.launch(null)
            } catch (e: Exception) {
                e.printStackTrace()
                val string = context.getString(R.string.browse_folder_picker_error)
                showToast(string, context, false)
            }
            Unit
        }
        // Shares the report text through a system chooser, with the app name as the subject; if
        // starting it fails, an error toast is shown.
        4 -> {
            val activity = first as ComponentActivity
            val report = second as String
            val intent = Intent()
            intent.action = "android.intent.action.SEND"
            intent.type = "text/plain"
            intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.app_name))
            intent.putExtra("android.intent.extra.TEXT", report)
            try {
                val chooser = Intent.createChooser(intent, "")
                // The chooser is started from the activity's base context, so this flag is set on
                // it first.
                chooser.flags = 268435456
                activity.baseContext.startActivity(chooser)
            } catch (e: Exception) {
                e.printStackTrace()
                val string = activity.getString(R.string.error_share_report)
                showToast(string, activity, false)
            }
            Unit
        }
        // Flips the stored sync setting and reschedules sync using the new value and the current
        // interval, widened to Long.
        5 -> {
            val manager = first as SettingsManager
            val context = second as Context
            val enabled = !manager.syncEnabled.state.value
            manager.syncEnabled.update(enabled)
            scheduleSync(context, enabled, manager.syncInterval.state.value.toLong())
            Unit
        }
        // Returns the library whose unique id matches the screen's license id, or null if none
        // does.
        6 -> {
            val context = second as Context
            val screen = first as LicenseInfoScreen
            val builder = Libs.Builder()
            builder.withContext(context)
            builder.build().libraries.firstOrNull { it.uniqueId == screen.licenseId }
        }
        8 -> {
            val counter = first as SnapshotMutableIntStateImpl
            val stackEvent = second as MutableState<StackEvent>
            // Resets the stack event and increments the counter unless the next count would be 2.
            // From 0 the first call runs and sets the counter to 1, after which calls do nothing.
            if (counter.intValue + 1 == 2) {
                Unit
            } else {
                stackEvent.value = StackEvent.DEFAULT
                counter.intValue = counter.intValue + 1
                Unit
            }
        }
        9 -> {
            val onEvent = first as (BrowseEvent) -> Unit
            onEvent(BrowseEvent.OnSelectFiles(listOf(second as SelectableFile)))
            Unit
        }
        10 -> {
            val onEvent = first as (BrowseEvent) -> Unit
            onEvent(BrowseEvent.OnUpdatePinnedPaths(second as String))
            Unit
        }
        // trySend does not suspend and its result is not checked, so a value the channel refuses
        // is dropped.
        12 -> {
            val channel = first as SendChannel<Any?>
            channel.trySend(second)
            Unit
        }
        14 -> {
            val onEvent = first as (LibraryEvent) -> Unit
            onEvent(LibraryEvent.OnNavigateToReader((second as SelectableBook).data.id))
            Unit
        }
        15 -> {
            val onEvent = first as (AboutEvent) -> Unit
            // Expects a library with a website; a null website throws here.
            onEvent(AboutEvent.OnNavigateToBrowserPage((second as Library).website!!))
            Unit
        }
        16 -> {
            // If the WebView state holds null, no script runs.
            val webView = (first as State<WebView?>).value
            webView?.evaluateJavascript("goNext();", ScrollEndCallback(second as () -> Unit))
            Unit
        }
        17 -> {
            val onArticleClick = first as (MagazineArticle) -> Unit
            onArticleClick(second as MagazineArticle)
            Unit
        }
        // True only when the insets report a bottom size above zero for the given density.
        18 -> (first as WindowInsets).getBottom(second as Density) > 0
        19 -> {
            val activity = first as ComponentActivity
            val screen = second as Screen
            activity.defaultViewModelCreationExtras.withCreationCallback(CallbackTask(3, screen))
        }
        // Runs the stored function and keeps its result in the shared reference for the caller to
        // read.
        22 -> {
            (first as Ref.ObjectRef<Any?>).element = (second as () -> Any?)()
            Unit
        }
        else -> {
            val item = first as TextContextMenuItem
            item.onClick(second as TextContextMenuSession)
            Unit
        }
    }

    /**
     * Packs the screen into first and the context into second, the order that kind 6 casts them
     * in.
     */
    constructor(context: Context, screen: LicenseInfoScreen) : this(
        6,
        screen,
        context
    )
}
