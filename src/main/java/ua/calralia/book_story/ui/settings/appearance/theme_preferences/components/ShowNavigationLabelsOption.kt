/*
 * Shows a switch bound to the navigation-labels setting. The stored value is read on each
 * recomposition, and a tap writes back the opposite of that read value.
 */
package ua.calralia.book_story.ui.settings.appearance.theme_preferences.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ua.calralia.book_story.R
import ua.calralia.book_story.ui.common.components.settings.SwitchWithTitle
import ua.calralia.book_story.ui.common.helpers.LocalSettingsManager

/** Whether the navigation bar and rail show their labels. */
@Composable
fun ShowNavigationLabelsOption() {
    val settingsManager = LocalSettingsManager.current
    val showLabels = settingsManager.showNavigationLabels.observe()

    // onCheck ignores the value the switch passes and stores the negation of showLabels; for
    // example, a stored true becomes false.
    SwitchWithTitle(
        isChecked = showLabels,
        title = stringResource(R.string.show_navigation_labels),
        description = stringResource(R.string.show_navigation_labels_description),
        onCheck = { settingsManager.showNavigationLabels.update(!showLabels) }
    )
}
