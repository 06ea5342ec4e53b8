/*
 * Shows a switch bound to the double-press exit setting. The stored value is read on each
 * recomposition, and a tap stores the opposite of that read value.
 */
package ua.calralia.book_story.ui.settings.general.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ua.calralia.book_story.R
import ua.calralia.book_story.ui.common.components.settings.SwitchWithTitle
import ua.calralia.book_story.ui.common.helpers.LocalSettingsManager

/** Whether leaving the app takes two presses of back. */
@Composable
fun DoublePressExitOption() {
    val settingsManager = LocalSettingsManager.current
    val doublePressExit = settingsManager.doublePressExit.observe()

    // onCheck ignores the value the switch passes and negates doublePressExit; for example, a
    // stored false becomes true.
    SwitchWithTitle(
        isChecked = doublePressExit,
        title = stringResource(R.string.double_press_exit),
        description = stringResource(R.string.double_press_exit_description),
        onCheck = { settingsManager.doublePressExit.update(!doublePressExit) }
    )
}
