/*
 * Drives the whole first run under Robolectric. It launches the app as the launcher would and
 * steps through each first-run page by its title. It then checks that the bottom bar's selection
 * follows taps and that Back finishes the activity. All reading and clicking goes through
 * TestSupport's semantics helpers.
 */
package ua.calralia.book_story

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start as the launcher does it: the Start screen first, then the main screen, whose
 * navigation bar switches between Library and Browse in place.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    private fun texts() = TestSupport.screenTexts()

    /** The label of the selected navigation bar item. */
    private fun selectedItem(): String? = TestSupport.semanticsNodes()
        .filter { it.config.getOrNull(SemanticsProperties.Selected) == true }
        .firstNotNullOfOrNull { textIn(it) }

    /**
     * Searches depth first: the node's own first text, or else the first text found among its
     * children. This is needed because unmerged nodes often keep the label below the selected
     * node.
     */
    private fun textIn(node: SemanticsNode): String? =
        node.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text
            ?: node.children.firstNotNullOfOrNull { textIn(it) }

    @Test
    fun startScreenLeadsToTheMainScreenWhoseBarSwitchesScreens() {
        val activity = StartApp.launch().get() as ComponentActivity
        // Waits until some text equals "Language", which marks the first page, before pressing
        // anything.
        TestSupport.waitFor { "Language" in texts() }

        // Each Next shows the next page's title; the last page has "Start reading".
        listOf("Appearance", "Folders to scan", "All set").forEach { title ->
            assertTrue(TestSupport.click("Next"))
            TestSupport.waitFor { title in texts() }
        }
        // "Start reading" is the label on the final page's button.
        assertTrue(TestSupport.click("Start reading"))
        TestSupport.waitFor { "Library" in texts() && "Browse" in texts() }
        assertEquals("Library", selectedItem())

        assertTrue(TestSupport.click("Browse"))
        TestSupport.waitFor { selectedItem() == "Browse" }
        assertTrue(TestSupport.click("Library"))
        TestSupport.waitFor { selectedItem() == "Library" }

        // Each item took the other's place, so Back on Library leaves the app.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
