package app.util

import android.content.Context

import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.SnapshotKt
import androidx.core.splashscreen.SplashScreen
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

import kotlin.collections.CollectionsKt
import kotlin.jvm.functions.Function2

import org.jsoup.nodes.CDataNode
import org.jsoup.nodes.Comment
import org.jsoup.nodes.DataNode
import org.jsoup.nodes.Node
import org.jsoup.select.NodeVisitor

import ua.calralia.book_story.presentation.main.MainActivity
import ua.calralia.book_story.presentation.settings.SettingsModel

/**
 * The one delegate is cast to a different type by each interface method, so an instance only works
 * for the methods whose type its delegate has.
 */
class CallbackAdapter(val delegate: Any?) :
    SupportSQLiteOpenHelper.Factory, ActivityResultCallback<Any?>, NodeVisitor,
    SplashScreen.KeepOnScreenCondition, ObserverHandle {

    /**
     * The list in SnapshotKt.h is reassigned while holding SnapshotKt.c, so concurrent callers
     * cannot overwrite each other's change.
     */
    override fun dispose() {
        val block = delegate as Function2<*, *, *>
        synchronized(SnapshotKt.c) {
            SnapshotKt.h = CollectionsKt.M(SnapshotKt.h, block)
        }
    }

    // Appends the raw text of data, comment and CDATA nodes
    override fun b(depth: Int, node: Node) {
        val builder = delegate as StringBuilder
        if (node is DataNode) {
            builder.append(node.J())
        } else if (node is Comment) {
            builder.append(node.J())
        } else if (node is CDataNode) {
            builder.append(node.J())
        }
    }

    override fun onActivityResult(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        val callback = delegate as MutableState<(Any?) -> Unit>
        // The state is read when the result arrives, so the latest stored callback is used.
        callback.value.invoke(result)
    }

    /**
     * The splash stays while either the main model or the settings model is not ready.
     */
    override fun shouldKeepOnScreen(): Boolean {
        val activity = delegate as MainActivity
        return !(activity.mainModel().isReady.value as Boolean) ||
            !((activity.settingsModel.value as SettingsModel).isReady.value as Boolean)
    }

    /**
     * Only b and c come from the incoming configuration; d and e are always set to true.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val context = delegate as Context
        val builder = SupportSQLiteOpenHelper.Configuration.Builder(context)
        builder.b = configuration.b
        builder.c = configuration.c
        builder.d = true
        builder.e = true
        return FrameworkSQLiteOpenHelperFactory().create(builder.a())
    }
}
