package ua.calralia.book_story.data.repository

import android.app.Application
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import ua.calralia.book_story.data.parser.cover.CoverParserImpl
import ua.calralia.book_story.data.parser.cover.EpubCoverParser
import ua.calralia.book_story.data.parser.file.EpubFileParser
import ua.calralia.book_story.data.parser.file.FileParserImpl
import ua.calralia.book_story.data.remote.KDrivePublicShareClient
import ua.calralia.book_story.data.remote.RemoteIssue
import ua.calralia.book_story.data.remote.WebDavClient
import ua.calralia.book_story.data.settings.SettingsManager
import ua.calralia.book_story.domain.use_case.book.AddBookUseCase
import java.io.File

data class SyncResult(val imported: Int, val skipped: Int, val failed: Int)

/**
 * Fetches the issues that are new on kDrive into filesDir/synced/ and adds them to the library.
 * A WebDAV URL (with username and password) is used when set, otherwise the public share link
 * with its password. An issue once imported is remembered in [SettingsManager.issues] and
 * skipped from then on, even after retention removed it from the phone; so is one whose file
 * is already in the library.
 */
class SyncRepositoryImpl(
    private val application: Application,
    private val webDavClient: WebDavClient,
    private val shareClient: KDrivePublicShareClient,
    private val settings: SettingsManager,
    private val bookRepository: BookRepositoryImpl,
    private val addBookUseCase: AddBookUseCase
) {

    suspend fun sync(): Result<SyncResult> = withContext(Dispatchers.IO) {
        runCatching {
            // Settings are read from disk at start; wait for them when the worker runs first.
            settings.isReady.first { it }
            val url = settings.syncUrl.state.value.trim()
            val shareLink = settings.shareLink.value.trim()
            val password = settings.password.value
            val download: (RemoteIssue, File) -> Unit
            val remote: List<RemoteIssue> = when {
                url.isNotEmpty() -> {
                    val username = settings.syncUsername.state.value
                    download = { issue, target -> webDavClient.download(url, username, password, issue, target) }
                    webDavClient.list(url, username, password)
                }
                shareLink.isNotEmpty() -> {
                    val (token, files) = shareClient.list(shareLink, password)
                    download = { issue, target -> shareClient.download(shareLink, token, issue, target) }
                    files
                }
                else -> throw IllegalStateException("No kDrive URL or share link set")
            }.filter { it.name.endsWith(".epub", ignoreCase = true) }

            val folder = File(application.filesDir, "synced").apply { mkdirs() }
            val known = settings.issues.state.value
            val inLibrary = bookRepository.getBooks("").getOrDefault(emptyList()).map { it.filePath }.toSet()
            var imported = 0
            var skipped = 0
            var failed = 0
            for (issue in remote) {
                if (issue.name in known || File(folder, issue.name).path in inLibrary) {
                    skipped++
                    continue
                }
                val target = File(folder, issue.name)
                val added = runCatching {
                    download(issue, target)
                    addBook(target)
                }
                if (added.isSuccess) {
                    imported++
                    settings.issues.update(settings.issues.state.value + issue.name)
                } else {
                    failed++
                    target.delete()
                    Log.w("SyncRepository", "Could not import ${issue.name}", added.exceptionOrNull())
                }
            }
            SyncResult(imported, skipped, failed)
        }
    }

    private suspend fun addBook(file: File) {
        val book = FileParserImpl(EpubFileParser()).parse(file)
            ?: throw IllegalArgumentException("${file.name} is no readable EPUB")
        addBookUseCase.execute(book, CoverParserImpl(EpubCoverParser()).parse(file))
    }
}
