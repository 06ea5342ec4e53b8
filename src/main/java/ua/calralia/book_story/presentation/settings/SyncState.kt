/*
 * Immutable snapshot of the sync screen. onPhone is null until loaded, or after a failed load.
 */
package ua.calralia.book_story.presentation.settings

import ua.calralia.book_story.data.worker.IssueRetention

data class SyncState(
    val isSyncing: Boolean,
    val lastResultMessage: String?,
    val onPhone: IssueRetention.OnPhone?
)
