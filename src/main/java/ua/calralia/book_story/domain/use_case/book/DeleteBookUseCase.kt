/*
 * Removes a book from the repository, then its cover file, then its book file when that file lies
 * under the app's files directory.
 */
package ua.calralia.book_story.domain.use_case.book

import android.app.Application
import java.io.File
import ua.calralia.book_story.data.repository.BookRepositoryImpl
import ua.calralia.book_story.data.service.CoverImageHandlerImpl
import ua.calralia.book_story.data.settings.SettingsManager
import ua.calralia.book_story.domain.model.library.Book

class DeleteBookUseCase(
    private val application: Application,
    private val settingsManager: SettingsManager,
    private val bookRepository: BookRepositoryImpl,
    private val coverImageHandler: CoverImageHandlerImpl,
) {

    /**
     * Removes [book] from the library with its cover. A file the app itself holds (under filesDir,
     * such as a synced issue) is deleted too; a file elsewhere on the device is left alone.
     */
    suspend fun execute(book: Book) {
        bookRepository.deleteBook(book)
        coverImageHandler.deleteCover(book.coverImage)
        // Adding the separator makes the prefix match only paths inside filesDir, not a sibling
        // folder whose name starts the same way. Content URIs never match.
        if (book.filePath.startsWith(application.filesDir.absolutePath + File.separator)) {
            File(book.filePath).delete()
        }
    }
}
