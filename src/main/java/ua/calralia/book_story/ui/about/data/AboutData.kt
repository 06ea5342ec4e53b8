/*
 * Holds the About screen's fixed targets: seven link strings at indices 0 to 6, and two badges,
 * each pairing an id, a drawable, a description string and a link. All links are built on PROJECT.
 */
package ua.calralia.book_story.ui.about.data

import ua.calralia.book_story.R
import ua.calralia.book_story.ui.about.model.Badge

object AboutData {

    private const val PROJECT = "https://example.org/book_story"

    /** Pages of the About rows, by the index a row's click passes (4 and 5 open screens). */
    val links = listOf(
        "$PROJECT/releases",
        "$PROJECT/issues",
        "$PROJECT/support",
        "$PROJECT/translate",
        "",
        "",
        "$PROJECT/contribute"
    )

    val badges = listOf(
        Badge("website", R.drawable.badge_website, R.string.badge_website, PROJECT),
        Badge("source_code", R.drawable.badge_source_code, R.string.badge_source_code, "$PROJECT/source")
    )
}
