/*
 * A thin pass-through that runs one sync through the sync repository and returns its Result
 * unchanged.
 */
package ua.calralia.book_story.domain.use_case.sync

import ua.calralia.book_story.data.repository.SyncRepositoryImpl
import ua.calralia.book_story.data.repository.SyncResult

class SyncFromKDriveUseCase(
    private val repository: SyncRepositoryImpl
) {

    suspend fun execute(): Result<SyncResult> = repository.sync()
}
