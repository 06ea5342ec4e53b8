/*
 * Finds and prunes books whose files sit under the app's files directory, using the repository's
 * full book list. `onPhone` reports the count, total size and kept count for those books. `run`
 * reads the retention setting and deletes unkept books under the `synced` subfolder whose files
 * are older than that many days. After any deletion it signals the library screen.
 */
package ua.calralia.book_story.data.worker

import android.app.Application
import android.util.Log

import java.io.File

import ua.calralia.book_story.data.settings.SettingsManager
import ua.calralia.book_story.domain.model.library.Book
import ua.calralia.book_story.domain.repository.BookRepository
import ua.calralia.book_story.domain.use_case.book.DeleteBookUseCase
import ua.calralia.book_story.presentation.library.LibraryScreen

class IssueRetention(
    private val application: Application,
    private val settings: SettingsManager,
    private val bookRepository: BookRepository,
    private val deleteBookUseCase: DeleteBookUseCase,
) {
    data class OnPhone(val issues: Int, val bytes: Long, val kept: Int)

    /**
     * The trailing separator stops a sibling folder that only shares the directory's name prefix
     * from matching.
     */
    private fun isOnPhone(book: Book): Boolean =
        book.filePath.contains(application.filesDir.absolutePath + File.separator)

    // Books stored under the app's files directory. `kept` counts those that retention never removes.
    suspend fun onPhone(): OnPhone {
        val issues = bookRepository.getBooks("").getOrDefault(emptyList()).filter(::isOnPhone)
        /**
         * A missing file adds 0 bytes, because `File.length` returns 0 for it.
         */
        return OnPhone(issues.size, issues.sumOf { File(it.filePath).length() }, issues.count { it.isKept })
    }

    suspend fun run(): Int {
        val days = settings.issueRetentionDays.state.value
        // Zero or a negative value turns retention off, so nothing is deleted.
        if (days <= 0) return 0
        // Example: 7 days gives 7 × 86,400,000 = 604,800,000 ms before now, computed in Long
        // arithmetic.
        val cutoff = System.currentTimeMillis() - days * 24L * 60L * 60L * 1000L
        val syncedPrefix = application.filesDir.absolutePath + File.separator + "synced" + File.separator
        val expired = bookRepository.getBooks("").getOrDefault(emptyList())
            .filter {
                !it.isKept && it.filePath.contains(syncedPrefix) && File(it.filePath).let { file ->
                    val t = file.lastModified(); t > 0 && t < cutoff
                }
            }
        expired.forEach { deleteBookUseCase.execute(it) }
        if (expired.isNotEmpty()) {
            Log.i("IssueRetention", "${expired.size} old issues left the phone.")
            // Notify the library screen that books were removed.
            LibraryScreen.refreshSignal.tryEmit(0L)
        }
        return expired.size
    }
}
