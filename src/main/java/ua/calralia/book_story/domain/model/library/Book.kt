/*
 * A library book held as an immutable value; the @Immutable mark lets Compose treat unchanged
 * instances as stable.
 */
package ua.calralia.book_story.domain.model.library

import android.net.Uri
import androidx.compose.runtime.Immutable
import ua.calralia.book_story.core.ui.UIText

@Immutable
data class Book(
    val id: Int = 0,
    val title: String,
    val author: UIText,
    val description: String?,
    val filePath: String,
    val coverImage: Uri?,
    val scrollIndex: Int,
    val scrollOffset: Int,
    @JvmField val progress: Float,
    val lastOpened: Long?,
    val resumeArticleHref: String? = null,
    val isKept: Boolean = false,
) {
    companion object {
        /**
         * A blank book with id 0, empty title and author, no cover and zero progress; id 0 is what
         * insertBook treats as new.
         */
        val default = Book(
            id = 0,
            title = "",
            author = UIText.StringValue(""),
            description = null,
            filePath = "",
            coverImage = null,
            scrollIndex = 0,
            scrollOffset = 0,
            progress = 0f,
            lastOpened = null,
        )
    }
}
