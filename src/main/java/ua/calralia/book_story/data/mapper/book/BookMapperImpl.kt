/*
 * Converts between the library's Book model and its stored row, turning the author text and the
 * cover Uri into plain strings and back.
 */
package ua.calralia.book_story.data.mapper.book

import androidx.core.net.toUri
import ua.calralia.book_story.R
import ua.calralia.book_story.core.ui.UIText
import ua.calralia.book_story.data.local.dto.BookEntity
import ua.calralia.book_story.domain.model.library.Book

/**
 * Holds no state, so one instance can serve any caller.
 */
class BookMapperImpl {

    /**
     * An author held as a string resource, such as the unknown-author placeholder, is stored as an
     * empty string, which toBook turns back into the placeholder. The cover Uri is stored as its
     * string form.
     */
    fun toBookEntity(book: Book): BookEntity = BookEntity(
        id = book.id,
        title = book.title,
        author = (book.author as? UIText.StringValue)?.value ?: "",
        description = book.description,
        filePath = book.filePath,
        scrollIndex = book.scrollIndex,
        scrollOffset = book.scrollOffset,
        progress = book.progress,
        image = book.coverImage?.toString(),
        currentArticleHref = book.resumeArticleHref,
        kept = book.isKept,
    )

    /** A blank author reads as "Unknown author"; [lastOpened] is kept in the settings, not with the book. */
    fun toBook(entity: BookEntity, lastOpened: Long? = null): Book = Book(
        id = entity.id,
        title = entity.title,
        author = entity.author.takeIf { it.isNotBlank() }?.let { UIText.StringValue(it) }
            ?: UIText.StringResource(R.string.unknown_author),
        description = entity.description,
        filePath = entity.filePath,
        coverImage = entity.image?.toUri(),
        scrollIndex = entity.scrollIndex,
        scrollOffset = entity.scrollOffset,
        progress = entity.progress,
        lastOpened = lastOpened,
        resumeArticleHref = entity.currentArticleHref,
        isKept = entity.kept,
    )
}
