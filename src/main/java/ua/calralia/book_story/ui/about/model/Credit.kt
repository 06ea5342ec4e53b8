package ua.calralia.book_story.ui.about.model

import ua.calralia.book_story.core.ui.UIText

/** Someone or something the app owes; [labels] say for what, [source] is their page. */
data class Credit(
    val name: String,
    val source: String,
    val labels: List<UIText>
)
