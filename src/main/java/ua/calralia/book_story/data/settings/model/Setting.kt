/*
 * Keeps one preference in a state flow that starts at its default and that Composables read in a
 * lifecycle-aware way. `load` fills the state from a stored raw value, and `update` sets the state
 * first and then hands the serialized value to the store under `key`.
 */
package ua.calralia.book_story.data.settings.model

import androidx.compose.runtime.Composable
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

import ua.calralia.book_story.data.settings.SettingStore

class Setting<T, P>(
    val key: Preferences.Key<P>,
    val defaultValue: T,
    val store: SettingStore,
    val serialize: (T) -> P,
    val deserialize: (P?) -> T
) {
    val state: MutableStateFlow<T> = MutableStateFlow(defaultValue)

    @Composable
    fun collectAsState(): T {
        return state.collectAsStateWithLifecycle().value
    }

    @Composable
    fun observe(): T = collectAsState()

    val value: T
        get() = state.value

    /** Puts the stored value into state; nothing stored gives the default. */
    fun load(stored: P?) {
        state.value = if (stored == null) defaultValue else deserialize(stored)
    }

    /**
     * Observers see the new value before `store.save` is called.
     */
    fun update(value: T) {
        state.update {
            value
        }

        store.save(key, serialize(value))
    }
}
