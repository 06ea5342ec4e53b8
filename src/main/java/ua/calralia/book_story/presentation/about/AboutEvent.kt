package ua.calralia.book_story.presentation.about

/**
 * The only event the About screens send, each asking for a page to be opened.
 */
sealed interface AboutEvent {
    /** Opens [page] in the browser. */
    data class OnNavigateToBrowserPage(val page: String) : AboutEvent
}
