/*
 * Writes cover bitmaps as PNG files with random UUID names into the covers folder under the app's
 * files directory and hands back file Uris. It also removes those files again; saving and deleting
 * share only that folder path.
 */
package ua.calralia.book_story.data.service

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.net.toFile
import androidx.core.net.toUri
import java.io.File
import java.util.UUID

/** Keeps book covers as PNG files under filesDir/covers. */
class CoverImageHandlerImpl(private val application: Application) {

    private val coversDir: File get() = File(application.filesDir, "covers")

    /** Writes [coverImage] to a new file and gives its Uri. */
    fun saveCover(coverImage: Bitmap): Result<Uri> = runCatching {
        coversDir.mkdirs()
        val file = File(coversDir, "${UUID.randomUUID()}.png")
        file.outputStream().use { coverImage.compress(Bitmap.CompressFormat.PNG, 100, it) }
        file.toUri()
    }

    /** Deletes a cover this handler wrote; any other Uri is left alone. */
    fun deleteCover(uri: Uri?) {
        if (uri == null || uri.scheme != "file") return
        val file = uri.toFile()
        // Comparing canonical paths resolves symlinks and dot segments, so only a file sitting
        // directly in the covers folder is removed.
        if (file.parentFile?.canonicalPath == coversDir.canonicalPath) file.delete()
    }
}
