/*
 * handle runs open on the IO dispatcher and turns any exception into Failed with its message. It
 * then sends the result into a buffered channel. targetFlow delivers each target to a single
 * collector, and targets sent before anyone collects wait in the buffer. open reads the file,
 * checks it is a magazine, adds it to the library if no book has its path, stamps it as last
 * opened and returns its path.
 */
package ua.calralia.book_story.presentation.open_book

import android.app.Application
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.ViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withContext
import ua.calralia.book_story.data.parser.magazine.MagazineParser
import ua.calralia.book_story.data.repository.BookRepositoryImpl
import ua.calralia.book_story.data.settings.SettingsManager
import ua.calralia.book_story.domain.model.file.NullableBook
import ua.calralia.book_story.domain.use_case.book.AddBookUseCase
import ua.calralia.book_story.domain.use_case.file_system.GetBookFromFileUseCase

/**
 * Handles a file another app asked to open: a content URI is copied into filesDir/opened, a
 * magazine is added to the library (once per path), stamped as opened, and its table of contents is the target;
 * anything else fails with a message.
 */
class OpenIntentModel(
    private val settings: SettingsManager,
    private val application: Application,
    private val magazineParser: MagazineParser,
    private val bookRepository: BookRepositoryImpl,
    private val getBookFromFileUseCase: GetBookFromFileUseCase,
    private val addBookUseCase: AddBookUseCase
) : ViewModel() {

    /**
     * Buffered, so send returns immediately while there is room, even with no collector yet.
     */
    private val targets = Channel<OpenIntentTarget>(Channel.BUFFERED)
    val targetFlow: Flow<OpenIntentTarget> = targets.receiveAsFlow()

    suspend fun handle(context: Context, uriString: String) {
        val target = withContext(Dispatchers.IO) {
            // Failures anywhere in open or copy become a Failed target instead of an exception.
            runCatching { open(context, uriString) }
                .getOrElse { OpenIntentTarget.Failed("Could not open this file: ${it.message}") }
        }
        targets.send(target)
    }

    private suspend fun open(context: Context, uriString: String): OpenIntentTarget {
        val uri = Uri.parse(uriString)
        // Strings without a scheme are taken as paths: "/storage/a.epub" gives
        // File("/storage/a.epub").
        val file = when (uri.scheme) {
            "content" -> copy(context, uri)
            "file" -> File(requireNotNull(uri.path))
            else -> File(uriString)
        }
        if (!file.canRead()) return OpenIntentTarget.Failed("Could not read ${file.name}")
        if (!magazineParser.isMagazine(file)) {
            // Only the copy made from a content URI is deleted. Files opened by path stay.
            if (uri.scheme == "content") file.delete()
            return OpenIntentTarget.Failed("This ePub is not a supported magazine")
        }
        // The book is added only when no returned book has the same absolute path. A failed query
        // counts as an empty list, so the file is then added.
        if (bookRepository.getBooks("").getOrDefault(emptyList()).none { it.filePath == file.absolutePath }) {
            when (val book = getBookFromFileUseCase.execute(file.absolutePath)) {
                is NullableBook.NotNull -> addBookUseCase.execute(book.book, book.coverImage)
                is NullableBook.Null -> return OpenIntentTarget.Failed(book.message ?: "Could not read ${book.fileName}")
            }
        }
        // Stamped even when the book was already in the library.
        settings.stamp(settings.lastOpened, file.absolutePath)
        return OpenIntentTarget.Magazine(file.absolutePath)
    }

    /** Copies a content URI into filesDir/opened under its display name. */
    private fun copy(context: Context, uri: Uri): File {
        val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
            ?: uri.lastPathSegment?.substringAfterLast('/')
            ?: "opened.epub"
        val folder = File(application.filesDir, "opened").apply { mkdirs() }
        // Slashes are replaced so the name stays inside the folder: "a/b.epub" becomes "a_b.epub".
        // A later file with the same name overwrites the earlier copy.
        val target = File(folder, name.replace('/', '_'))
        context.contentResolver.openInputStream(uri).use { input ->
            requireNotNull(input) { "no content" }
            target.outputStream().use { input.copyTo(it) }
        }
        return target
    }
}
