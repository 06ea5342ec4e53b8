/*
 * Requests that the UI passes to SettingsModel.onEvent, each handled synchronously there.
 */
package ua.calralia.book_story.presentation.settings

import android.net.Uri
import ua.calralia.book_story.core.language.Language

sealed class SettingsEvent {
    /**
     * Stores the language, then echoes it back as OnChangeLanguage.
     */
    data class OnUpdateLanguage(val language: Language) : SettingsEvent()

    /** Keeps read access to a folder the user picked for scanning. */
    data class OnGrantPersistableUriPermission(val uri: Uri) : SettingsEvent()

    /** Gives up the kept access to a scanned folder. */
    data class OnReleasePersistableUriPermission(val uri: Uri) : SettingsEvent()
}
