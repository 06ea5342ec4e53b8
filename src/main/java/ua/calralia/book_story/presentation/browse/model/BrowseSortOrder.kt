package ua.calralia.book_story.presentation.browse.model

enum class BrowseSortOrder {
    NAME,
    FILE_FORMAT,
    LAST_MODIFIED,
    FILE_SIZE
}
