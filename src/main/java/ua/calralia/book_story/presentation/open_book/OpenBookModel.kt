package ua.calralia.book_story.presentation.open_book

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import javax.inject.Inject
import ua.calralia.book_story.data.parser.magazine.MagazineParser
import ua.calralia.book_story.data.settings.SettingsManager
import ua.calralia.book_story.domain.model.library.Book
import ua.calralia.book_story.domain.service.FileProvider
import ua.calralia.book_story.domain.use_case.book.GetBookUseCase

/**
 * Opens a single book by bookId and decides where to route:
 *  - Magazine -> magazine reader (TOC + optional resume)
 *  - anything else -> Unsupported
 */
@HiltViewModel
class OpenBookModel @Inject constructor(
    private val settings: SettingsManager,
    private val bookUseCase: GetBookUseCase,
    private val fileProvider: FileProvider,
    private val magazineParser: MagazineParser
) : ViewModel() {

    suspend fun decide(bookId: Int): OpenBookTarget {
        val book = bookUseCase.getBook(bookId)
        book?.let { settings.stamp(settings.lastOpened, it.filePath) }
        // A null book skips disk access; the file check runs on the IO dispatcher.
        val isMagazine = book != null && withContext(Dispatchers.IO) {
            // Any failure resolving or parsing counts as not a magazine, routing to Unsupported
            // instead of throwing.
            runCatching {
                resolveFile(book.filePath)?.let { magazineParser.isMagazine(it) } ?: false
            }.getOrDefault(false)
        }
        return when {
            // Blank hrefs become null, so only the table of contents opens.
            isMagazine -> OpenBookTarget.Magazine(bookId, book?.resumeArticleHref?.takeIf { it.isNotBlank() })
            else -> OpenBookTarget.Unsupported(bookId)
        }
    }

    /** Resolve a stored path: the file itself if readable, otherwise a cached copy from the file provider. */
    fun resolveFile(filePath: String): File? {
        File(filePath).takeIf { it.exists() && it.canRead() }?.let { return it }
        // A default Book carries only the path; a failed cache yields null.
        return fileProvider.cacheFile(Book.default.copy(filePath = filePath)).getOrNull()?.file?.value
    }
}
