/*
 * Lets tests read and click the Compose UI through its semantics trees without the Compose test
 * rule. windowRoots finds each window's root view, composeRoots finds the Compose hosts under it,
 * and semanticsNodes lays each host out and collects its unmerged nodes. screenTexts, waitFor and
 * click build on that, and idle advances the main looper between steps.
 */
package ua.calralia.book_story

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import android.view.ViewGroup
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream

/** Small helpers for tests that drive the app without compose ui-test (e.g. StartApp). */
object TestSupport {

    /** Root views of every window the app shows (activity, dialogs, popups, bottom sheets). */
    fun windowRoots(): List<View> {
        // Reads WindowManagerGlobal's mViews list by reflection, because no public call lists all
        // window roots; this covers dialogs and popups as well as the activity.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        // The list is copied, so windows added or removed later do not change the result.
        @Suppress("UNCHECKED_CAST")
        return ArrayList(field.get(instance) as List<View>)
    }

    /** Compose roots inside [root] (depth first). */
    fun composeRoots(root: View): List<ViewRootForTest> {
        val out = mutableListOf<ViewRootForTest>()
        fun walk(v: View) {
            // A Compose host is itself a ViewGroup, so the walk continues into its children and
            // finds nested hosts too.
            if (v is ViewRootForTest) out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** All semantics nodes (unmerged) of every window on screen. */
    fun semanticsNodes(): List<SemanticsNode> =
        windowRoots().flatMap { composeRoots(it) }
            .onEach { it.measureAndLayoutForTest() }
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }

    /** Texts on screen: Text, EditableText and content descriptions, in tree order. */
    fun screenTexts(): List<String> = semanticsNodes().flatMap { node ->
        val c = node.config
        (c.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            listOfNotNull(c.getOrNull(SemanticsProperties.EditableText)?.text) +
            (c.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())
    }.filter { it.isNotBlank() }

    /**
     * Runs the main looper (and what it posts), [times] rounds with a 100 ms clock step, and lays
     * out the compose roots after each, as compose ui-test does (their layout otherwise waits for
     * a draw).
     */
    fun idle(times: Int = 10) {
        repeat(times) {
            // Each round moves the looper clock 100 ms and runs whatever became due, so delayed
            // posts and animation frames advance.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            windowRoots().flatMap { composeRoots(it) }.forEach { it.measureAndLayoutForTest() }
        }
    }

    /**
     * Idles (100 ms steps, [pauseMillis] of real time for background work) until [condition] holds,
     * at most [rounds] times.
     */
    fun waitFor(rounds: Int = 100, pauseMillis: Long = 20, condition: () -> Boolean) {
        repeat(rounds) {
            // The condition is checked only after an idle round, so even a condition that is
            // already true costs one round. With the defaults, a wait gives up after 100 rounds:
            // 10 seconds of looper time plus at least 2 seconds of real sleep.
            idle(1)
            if (condition()) return
            Thread.sleep(pauseMillis)
        }
        throw AssertionError("Timed out; on screen: ${screenTexts()}")
    }

    /** Clicks the first node whose text or description equals [text]; true if one was found. */
    fun click(text: String): Boolean {
        val node = semanticsNodes().firstOrNull { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
                n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true
        } ?: return false
        // The matched node is usually a Text inside the clickable, so the search climbs parents to
        // the nearest node with an OnClick action. For example, "Next" matches the button's Text
        // and climbs to the Button.
        var target: SemanticsNode? = node
        while (target != null &&
            target.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick) == null
        ) target = target.parent
        val action = target?.config?.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick)
            ?: return false
        // The action's return value is ignored; ten idle rounds then let the click's effects
        // settle.
        action.action?.invoke()
        idle()
        return true
    }

    /** Draws [view] into a PNG at target/[name].png (needs @GraphicsMode(NATIVE)); returns the file. */
    fun screenshot(view: View, name: String): File {
        // Width and height are raised to at least 1, because creating a bitmap of zero size
        // throws, as it would for a view not yet laid out.
        val bitmap = Bitmap.createBitmap(
            view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888
        )
        view.draw(Canvas(bitmap))
        // The target folder is resolved against the working directory of the run.
        val file = File("target", "$name.png")
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absoluteFile
    }
}
