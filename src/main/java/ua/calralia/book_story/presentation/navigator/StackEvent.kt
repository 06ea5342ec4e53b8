/*
 * Navigator.update sets it before publishing the new stack.
 */
package ua.calralia.book_story.presentation.navigator

/** How the stack last changed: [DEFAULT] moved forward (push/navigate), [POP] moved back. */
enum class StackEvent {
    DEFAULT,
    POP
}
