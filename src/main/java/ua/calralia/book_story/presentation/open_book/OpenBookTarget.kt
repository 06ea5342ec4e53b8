/*
 * Result of deciding how to open a book, routed by OpenBookScreen.
 */
package ua.calralia.book_story.presentation.open_book

sealed class OpenBookTarget {
    data class Magazine(val bookId: Int, val resumeArticleHref: String?) : OpenBookTarget()
    data class Unsupported(val bookId: Int) : OpenBookTarget()
}
