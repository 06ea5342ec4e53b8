package ua.calralia.book_story.presentation.settings

import android.net.Uri

sealed class SettingsEffect {
    /** Access to the picked folder could not be kept. */
    data class OnGrantPermissionFailed(val uri: Uri) : SettingsEffect()
}
