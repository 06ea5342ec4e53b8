package ua.calralia.book_story

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start: first run shows the Start screen; finishing it leads to the main screen for good. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private fun finishStart() {
        repeat(10) {
            if ("Start reading" in TestSupport.screenTexts()) return@repeat
            TestSupport.click("Next")
        }
        assertTrue(TestSupport.click("Start reading"))
    }

    @Test
    fun firstRunShowsStartThenMainScreenWithItsNavigation() {
        StartApp.launch()
        val first = TestSupport.screenTexts()
        assertTrue("Start screen expected, got $first", "Language" in first && "Next" in first)
        assertFalse("Browse" in first)

        finishStart()
        val main = TestSupport.screenTexts()
        assertTrue("Library and Browse items expected, got $main", "Library" in main && "Browse" in main)
        assertFalse("Next" in main)
    }

    @Test
    fun nextStartGoesStraightToTheMainScreen() {
        val first = StartApp.launch()
        finishStart()
        first.pause().stop().destroy()

        StartApp.launch()
        val again = TestSupport.screenTexts()
        assertFalse("No Start screen on the next start, got $again", "Next" in again)
        assertTrue("Browse" in again)
    }
}
