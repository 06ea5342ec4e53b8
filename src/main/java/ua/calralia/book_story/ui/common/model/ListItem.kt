package ua.calralia.book_story.ui.common.model

/**
 * One choice in a settings chip row or segmented button: the value it stands for, its label and
 * whether it is the one set now.
 */
data class ListItem<T>(
    val item: T,
    val title: String,
    val selected: Boolean
)
