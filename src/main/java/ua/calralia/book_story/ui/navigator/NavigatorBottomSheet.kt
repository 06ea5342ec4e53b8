/*
 * Shows a modal main menu while a global flag is set, with Settings and About rows that mark the
 * screen currently on the navigator as selected. Picking a row hides the sheet first and then
 * pushes that screen; dismissing the sheet calls the same hide action.
 */
package ua.calralia.book_story.ui.navigator

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import app.compose.DefaultsProvider
import ua.calralia.book_story.R
import ua.calralia.book_story.presentation.about.AboutScreen
import ua.calralia.book_story.presentation.settings.SettingsScreen
import ua.calralia.book_story.ui.common.components.modal_bottom_sheet.ModalBottomSheet

/** Whether the navigator bottom sheet is shown; DefaultsProvider kinds 24 and 22 show and hide it. */
val navigatorBottomSheetVisible: MutableState<Boolean> = mutableStateOf(false)

/** The main menu: Settings and About, over the current screen. */
@Composable
fun NavigatorBottomSheet() {
    // Returns before LocalNavigator is read, so a navigator has to be provided only while the
    // sheet is visible.
    if (!navigatorBottomSheetVisible.value) return
    val navigator = LocalNavigator.current
    // Collected, so the selection follows pushes and pops made from anywhere, not only from this
    // sheet.
    val current by navigator.current.collectAsState()

    @Suppress("UNCHECKED_CAST")
    val hide = DefaultsProvider(22) as () -> Unit
    ModalBottomSheet(onDismissRequest = hide) {
        NavigatorBottomSheetItem(
            title = stringResource(R.string.settings),
            icon = Icons.Default.Settings,
            selected = current == SettingsScreen
        ) {
            hide()
            // Pushed whether or not this row is already selected.
            navigator.push(SettingsScreen)
        }
        NavigatorBottomSheetItem(
            title = stringResource(R.string.about_screen),
            icon = Icons.Default.Info,
            selected = current == AboutScreen
        ) {
            hide()
            navigator.push(AboutScreen)
        }
    }
}
