/*
 * One-shot signals that SettingsModel sends through its buffered channel. Each reaches one
 * collector once rather than being kept as state.
 */
package ua.calralia.book_story.presentation.settings

import android.net.Uri
import ua.calralia.book_story.core.language.Language

sealed class SettingsEffect {
    /** The app should show [language] (at start: the stored one). */
    data class OnChangeLanguage(val language: Language) : SettingsEffect()

    /** Access to the picked folder could not be kept. */
    data class OnGrantPermissionFailed(val uri: Uri) : SettingsEffect()
}
