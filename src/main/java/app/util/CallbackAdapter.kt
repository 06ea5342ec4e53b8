/*
 * Lets one object serve four unrelated callback interfaces, with each method casting the single
 * delegate to the type it expects. As a jsoup NodeVisitor it gathers raw node text into a
 * StringBuilder. As an activity-result callback it forwards results to a function held in Compose
 * state. As a splash-screen condition it checks two ready flags, and as an SQLite helper factory
 * it builds a framework open helper. An instance works only in the role matching its delegate's
 * type; the other methods fail their casts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import android.content.Context

import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.MutableState
import androidx.core.splashscreen.SplashScreen
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory


import org.jsoup.nodes.CDataNode
import org.jsoup.nodes.Comment
import org.jsoup.nodes.DataNode
import org.jsoup.nodes.Node
import org.jsoup.select.NodeVisitor

import ua.calralia.book_story.presentation.main.MainActivity
import ua.calralia.book_story.presentation.settings.SettingsModel

class CallbackAdapter(val delegate: Any?) :
    SupportSQLiteOpenHelper.Factory, ActivityResultCallback<Any?>, NodeVisitor,
    SplashScreen.KeepOnScreenCondition {

    // Appends the raw text of data, comment and CDATA nodes
    override fun head(node: Node, depth: Int) {
        val builder = delegate as StringBuilder
        if (node is DataNode) {
            builder.append(node.wholeData)
        } else if (node is Comment) {
            builder.append(node.data)
        } else if (node is CDataNode) {
            builder.append(node.wholeText)
        }
    }

    override fun onActivityResult(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        val callback = delegate as MutableState<(Any?) -> Unit>
        // The state's value is read at call time, so the function stored most recently receives
        // the result, not the one present when this adapter was created.
        callback.value.invoke(result)
    }

    override fun shouldKeepOnScreen(): Boolean {
        // The splash stays while either flag is false and is released only once both the main
        // model and the settings model report ready.
        val activity = delegate as MainActivity
        return !(activity.mainModel().isReady.value as Boolean) ||
            !((activity.settingsModel.value as SettingsModel).isReady.value as Boolean)
    }

    /**
     * Only name and callback come from the incoming configuration; noBackupDirectory and
     * allowDataLossOnRecovery are always set to true.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        // The context for the new configuration comes from the delegate, not from the incoming
        // configuration.
        val context = delegate as Context
        val builder = SupportSQLiteOpenHelper.Configuration.builder(context)
        builder.name(configuration.name)
        builder.callback(configuration.callback)
        builder.noBackupDirectory(true)
        builder.allowDataLossOnRecovery(true)
        return FrameworkSQLiteOpenHelperFactory().create(builder.build())
    }
}
