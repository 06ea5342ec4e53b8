/*
 * Turns settings requests into use-case calls and one-shot effects. At start it sends the stored
 * language as an effect and only then marks itself ready. Effects go through a buffered channel
 * read as a flow, so each is handled once by one collector, and effects sent before collection
 * begins are kept until the buffer fills.
 */
package ua.calralia.book_story.presentation.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ua.calralia.book_story.domain.use_case.permission.GrantPersistableUriPermissionUseCase
import ua.calralia.book_story.domain.use_case.permission.ReleasePersistableUriPermissionUseCase
import ua.calralia.book_story.domain.use_case.settings.UpdateLanguageUseCase
import javax.inject.Inject

class SettingsModel @Inject constructor(
    private val updateLanguageUseCase: UpdateLanguageUseCase,
    private val grantPersistableUriPermissionUseCase: GrantPersistableUriPermissionUseCase,
    private val releasePersistableUriPermissionUseCase: ReleasePersistableUriPermissionUseCase
) : ViewModel() {

    /**
     * False until the stored language has been sent as an effect.
     */
    private val _isReady = MutableStateFlow(false)
    val isReady: StateFlow<Boolean> = _isReady.asStateFlow()

    /**
     * Buffered, so the start-up send does not wait for a collector.
     */
    private val _effects = Channel<SettingsEffect>(Channel.BUFFERED)
    @JvmField
    val effects: Flow<SettingsEffect> = _effects.receiveAsFlow()

    init {
        viewModelScope.launch {
            // The language effect is queued before isReady turns true, so readiness implies the
            // language is already on its way.
            _effects.send(SettingsEffect.OnChangeLanguage(updateLanguageUseCase.storedLanguage()))
            _isReady.value = true
        }
    }

    fun onEvent(event: SettingsEvent) {
        when (event) {
            is SettingsEvent.OnUpdateLanguage -> {
                updateLanguageUseCase.execute(event.language)
                // trySend does not suspend. If the buffer were full, this effect would not be
                // delivered.
                _effects.trySend(SettingsEffect.OnChangeLanguage(event.language))
            }

            is SettingsEvent.OnGrantPersistableUriPermission -> {
                // Only a failed grant produces an effect. Success is silent.
                if (!grantPersistableUriPermissionUseCase.execute(event.uri)) {
                    _effects.trySend(SettingsEffect.OnGrantPermissionFailed(event.uri))
                }
            }

            is SettingsEvent.OnReleasePersistableUriPermission -> {
                // No effect is sent after a release.
                releasePersistableUriPermissionUseCase.execute(event.uri)
            }
        }
    }
}
