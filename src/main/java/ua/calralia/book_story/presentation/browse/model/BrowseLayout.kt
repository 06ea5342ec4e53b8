package ua.calralia.book_story.presentation.browse.model

enum class BrowseLayout {
    LIST,
    GRID
}
