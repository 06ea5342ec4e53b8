package ua.calralia.book_story.presentation.magazine

import ua.calralia.book_story.data.parser.magazine.MagazineIssue

/**
 * UI state for the magazine table-of-contents screen.
 */
data class MagazineTocState(
    val isLoading: Boolean = true,
    val issue: MagazineIssue? = null,
    val epubPath: String? = null,
    val currentArticleHref: String? = null,
    val errorMessage: String? = null
)
