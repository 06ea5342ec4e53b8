/*
 * Unwinds the navigator to one screen, because pop keeps the last one. When needed, navigate then
 * puts the library on top of that root, leaving two entries.
 */
package ua.calralia.book_story.presentation.magazine

import ua.calralia.book_story.presentation.library.LibraryScreen
import ua.calralia.book_story.presentation.navigator.Navigator

fun Navigator.popToLibrary() {
    // Pops down to the root screen; if that root is not LibraryScreen, navigates to it.
    while (stack.value.size > 1) {
        pop()
    }
    // Make sure we actually land on Library.
    if (current.value !== LibraryScreen) {
        navigate(LibraryScreen)
    }
}
