/*
 * Turns a book's stored path into a readable local File. A readable plain path is used as it is; a
 * content URI, or a path that cannot be read, is streamed through the content resolver into
 * cacheDir/files. The returned CachedFile already holds its file.
 */
package ua.calralia.book_story.data.service

import android.app.Application
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import ua.calralia.book_story.data.mapper.file.FileMapperImpl
import ua.calralia.book_story.domain.model.library.Book
import ua.calralia.book_story.domain.service.CachedFile
import ua.calralia.book_story.domain.service.FileProvider

/**
 * A readable local file stays where it is; a document URI is copied into cacheDir/files, under a
 * name made from the URI that keeps the file's extension, and read from there.
 */
class FileProviderImpl(private val application: Application) : FileProvider {

    private val fileMapper = FileMapperImpl(application)

    override fun cacheFile(book: Book): Result<CachedFile> = runCatching {
        val path = book.filePath
        val local = File(path)
        if (!path.startsWith("content://") && local.canRead()) {
            return@runCatching CachedFile(MutableStateFlow(local))
        }

        val uri = fileMapper.toUri(path)
        val extension = fileMapper.toName(path).substringAfterLast('.', "")
        val folder = File(application.cacheDir, "files").apply { mkdirs() }
        // The name is the path's hash in hex plus its extension, so the same path always maps to
        // the same cache file and a later copy overwrites it. A name without an extension gives a
        // file ending in a dot.
        val target = File(folder, Integer.toHexString(path.hashCode()) + "." + extension)

        application.contentResolver.openInputStream(uri).use { input ->
            requireNotNull(input) { "Could not open $path" }
            target.outputStream().use { input.copyTo(it) }
        }
        CachedFile(MutableStateFlow(target))
    }
}
