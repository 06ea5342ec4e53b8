/*
 * Tests Navigator over a SavedStateHandle: push, pop and navigate change the stack and the last
 * event, pop never removes the only screen, and a stack saved to the handle is restored in a new
 * navigator.
 */
package ua.calralia.book_story.presentation.navigator

import android.os.Parcel
import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.calralia.book_story.presentation.browse.BrowseScreen
import ua.calralia.book_story.presentation.library.LibraryScreen
import ua.calralia.book_story.presentation.about.AboutScreen
import ua.calralia.book_story.presentation.start.StartScreen

@RunWith(RobolectricTestRunner::class)
class NavigatorTest {

    @Test
    fun movesForwardAndBackAndNeverPopsTheLastScreen() {
        val navigator = Navigator(SavedStateHandle(), LibraryScreen)

        navigator.push(AboutScreen)
        assertEquals(AboutScreen, navigator.current.value)
        // A push reports DEFAULT, and a pop reports POP.
        assertEquals(StackEvent.DEFAULT, navigator.lastEvent.value)

        navigator.pop()
        assertEquals(LibraryScreen, navigator.current.value)
        assertEquals(StackEvent.POP, navigator.lastEvent.value)

        // With one screen left, pop leaves the stack unchanged.
        navigator.pop()
        assertEquals(listOf(LibraryScreen), navigator.stack.value)

        // removeCurrent replaces the current screen instead of stacking on it.
        navigator.navigate(BrowseScreen, removeCurrent = true)
        assertEquals(listOf(BrowseScreen), navigator.stack.value)
    }

    @Test
    fun stackOutlivesProcessDeathThroughItsSavedState() {
        val handle = SavedStateHandle()
        Navigator(handle, LibraryScreen).push(AboutScreen)

        // Saved and parcelled as the system does, then read back into a new handle.
        val parcel = Parcel.obtain()
        // The round trip through a Parcel proves the saved stack is parcelable, not only held in
        // memory.
        parcel.writeBundle(handle.savedStateProvider().saveState())
        parcel.setDataPosition(0)
        val bundle = parcel.readBundle(javaClass.classLoader)
        parcel.recycle()

        // The restored stack wins over the initial StartScreen argument.
        val restored = Navigator(SavedStateHandle.createHandle(bundle, null), StartScreen)
        assertEquals(listOf(LibraryScreen, AboutScreen), restored.stack.value)
        assertEquals(AboutScreen, restored.current.value)
    }
}
