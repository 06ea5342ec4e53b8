/*
 * Keeps the sync screen's state in one StateFlow. It starts with no sync running, no message and
 * no phone figures, and loads the phone figures as soon as it is created. It reloads them after
 * each retention change and after each manual sync. syncNow sets the syncing flag, waits for the
 * auto-sync result and turns it into a short status message.
 */
package ua.calralia.book_story.presentation.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ua.calralia.book_story.data.settings.SettingsManager
import ua.calralia.book_story.data.worker.IssueRetention
import ua.calralia.book_story.data.worker.KDriveAutoSync

/** Wires the worker + manager into the Sync screen's UI state. */
class SyncModel(
    private val autoSync: KDriveAutoSync,
    private val retention: IssueRetention,
    val settingsManager: SettingsManager
) : ViewModel() {

    private val _state = MutableStateFlow(SyncState(false, null, null))
    val uiState: StateFlow<SyncState> = _state.asStateFlow()

    init {
        refreshOnPhone()
    }

    fun keepDaysChanged(days: Int) {
        settingsManager.issueRetentionDays.update(days)
        // Apply the retention right away, then refresh the on-phone figures.
        viewModelScope.launch {
            // A failure here is swallowed so the refresh below still runs.
            runCatching { retention.run() }
            refreshOnPhone()
        }
    }

    fun refreshOnPhone() {
        viewModelScope.launch {
            // If onPhone throws, the figures become null instead of failing the coroutine.
            _state.update { it.copy(onPhone = runCatching { retention.onPhone() }.getOrNull()) }
        }
    }

    /** Kicks off an immediate, on-demand sync and refreshes phone usage when done. */
    fun syncNow() {
        // Ignores the call while this model already shows a sync in progress.
        if (_state.value.isSyncing) return
        viewModelScope.launch {
            // Clears the previous message so stale text doesn't show during the new sync.
            _state.update { it.copy(isSyncing = true, lastResultMessage = null) }
            val result = autoSync.syncNow()
            when {
                // A null result is shown as "Already syncing", and return@launch skips the phone
                // refresh at the end.
                result == null -> {
                    _state.update { it.copy(isSyncing = false, lastResultMessage = "Already syncing") }
                    return@launch
                }
                // For example, imported 3, skipped 2 and failed 0 gives "3 new, 2 skipped"; with
                // failed 1 it gives "3 new, 2 skipped, 1 failed".
                result.isSuccess -> {
                    val r = result.getOrThrow()
                    _state.update {
                        it.copy(
                            isSyncing = false,
                            lastResultMessage = "${r.imported} new, ${r.skipped} skipped" +
                                (if (r.failed > 0) ", ${r.failed} failed" else "")
                        )
                    }
                }
                else -> _state.update {
                    // If the exception has no message, the text reads "Failed: null".
                    it.copy(
                        isSyncing = false,
                        lastResultMessage = "Failed: ${result.exceptionOrNull()?.message}"
                    )
                }
            }
            refreshOnPhone()
        }
    }
}
