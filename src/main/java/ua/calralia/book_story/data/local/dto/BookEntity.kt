package ua.calralia.book_story.data.local.dto

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The table is named after the class, and SQLite ignores case in names, so the DAO's bookentity
 * matches it.
 */
@Entity
data class BookEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val title: String,
    val author: String,
    val description: String?,
    val filePath: String,
    val scrollIndex: Int,
    val scrollOffset: Int,
    val progress: Float,
    /** Path of the cover file saved by CoverImageHandlerImpl, or null. */
    val image: String?,
    /** Href of the magazine article to resume at. */
    val currentArticleHref: String?,
    /** A kept book is never removed by issue retention. */
    val kept: Boolean,
)
