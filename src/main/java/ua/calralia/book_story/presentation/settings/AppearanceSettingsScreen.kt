/*
 * Appearance settings page. As an object it has one instance wherever it sits on the stack. Its
 * content only hands SettingsSubScaffold a title composable and a layout index.
 */
package ua.calralia.book_story.presentation.settings

import android.os.Parcelable
import androidx.compose.runtime.Composable
import app.compose.ComposeLambda
import kotlinx.parcelize.Parcelize
import ua.calralia.book_story.presentation.navigator.Screen
import ua.calralia.book_story.ui.settings.SettingsSubScaffold

/**
 * Parcelable so the navigator can save this screen in a Bundle.
 */
@Parcelize
internal object AppearanceSettingsScreen : Screen, Parcelable {

    @Composable
    override fun Content() {
        SettingsSubScaffold(title = ComposeLambda(9) as @Composable () -> Unit, layoutIndex = 3)
    }
}
