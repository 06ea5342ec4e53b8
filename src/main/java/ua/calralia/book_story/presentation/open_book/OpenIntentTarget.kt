package ua.calralia.book_story.presentation.open_book

/**
 * End result emitted by [OpenIntentModel]. [OpenIntentScreen] navigates
 * based on which case landed:
 *
 *   - [Magazine]  → `MagazineTocScreen(epubPath)`
 *   - [Failed]    → toast with the reason, then `LibraryScreen`
 */
sealed class OpenIntentTarget {
    data class Magazine(val epubPath: String) : OpenIntentTarget()
    /**
     * The reason is shown verbatim as toast text, so it should read as a user message.
     */
    data class Failed(val reason: String) : OpenIntentTarget()
}
