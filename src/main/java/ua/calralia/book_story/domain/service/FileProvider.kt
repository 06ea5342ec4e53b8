/*
 * Declares how a book's file becomes a local File, handed over in a CachedFile whose StateFlow
 * holds null until the file is there.
 */
package ua.calralia.book_story.domain.service

import java.io.File
import kotlinx.coroutines.flow.StateFlow
import ua.calralia.book_story.domain.model.library.Book

/** Gives a readable local copy of a book's file (a plain path or a document URI). */
interface FileProvider {

    /** Copies the book's file into the cache when it is not a readable local file. */
    fun cacheFile(book: Book): Result<CachedFile>
}

/** A cached copy of a book's file; [file] holds it once it is ready. */
class CachedFile(val file: StateFlow<File?>) {
    /**
     * The same flow as file, under a second name.
     */
    val fileFlow: StateFlow<File?> get() = file
}
