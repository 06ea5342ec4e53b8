/*
 * Asks the permission repository to persist access to a URI and returns its Boolean answer; Hilt
 * can inject it.
 */
package ua.calralia.book_story.domain.use_case.permission

import android.net.Uri
import ua.calralia.book_story.data.repository.PermissionRepositoryImpl
import javax.inject.Inject

class GrantPersistableUriPermissionUseCase @Inject constructor(
    private val repository: PermissionRepositoryImpl
) {

    fun execute(uri: Uri): Boolean {
        return repository.grantPersistableUriPermission(uri)
    }
}
