/*
 * General settings page. Being an object, it holds no per-entry state. Content only delegates to
 * SettingsSubScaffold, passing a title composable and a layout index.
 */
package ua.calralia.book_story.presentation.settings

import android.os.Parcelable
import androidx.compose.runtime.Composable
import app.ui.settings.SettingsComposable
import kotlinx.parcelize.Parcelize
import ua.calralia.book_story.presentation.navigator.Screen
import ua.calralia.book_story.ui.settings.SettingsSubScaffold

/**
 * Parcelable so the navigator can save this screen in a Bundle.
 */
@Parcelize
internal object GeneralSettingsScreen : Screen, Parcelable {

    @Composable
    override fun Content() {
        SettingsSubScaffold(title = SettingsComposable(5) as @Composable () -> Unit, layoutIndex = 0)
    }
}
