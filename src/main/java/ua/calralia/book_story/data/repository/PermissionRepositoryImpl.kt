package ua.calralia.book_story.data.repository

import android.app.Application
import android.content.Intent
import android.net.Uri
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps the app's persistable read access to folders the user picks (Settings ▸ Browse ▸ Scan).
 */
@Singleton
class PermissionRepositoryImpl @Inject constructor(
    private val application: Application
) {

    /** Takes persistable read access to [uri]; false if the system refuses it. */
    fun grantPersistableUriPermission(uri: Uri): Boolean {
        return try {
            application.contentResolver.takePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            true
        } catch (e: SecurityException) {
            false
        }
    }

    /** Gives up persistable read access to [uri]. */
    fun releasePersistableUriPermission(uri: Uri) {
        try {
            application.contentResolver.releasePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        } catch (e: SecurityException) {
            // Nothing held for this uri.
        }
    }
}
