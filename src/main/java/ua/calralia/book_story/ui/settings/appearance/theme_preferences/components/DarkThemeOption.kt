/*
 * Shows the dark theme setting as a titled segmented button, one segment per DarkTheme entry in
 * enum order, with the stored value marked selected.
 */
package ua.calralia.book_story.ui.settings.appearance.theme_preferences.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ua.calralia.book_story.R
import ua.calralia.book_story.ui.common.components.settings.SegmentedButtonWithTitle
import ua.calralia.book_story.ui.common.helpers.LocalSettingsManager
import ua.calralia.book_story.ui.common.model.ListItem
import ua.calralia.book_story.ui.theme.model.DarkTheme

/** Dark theme: off, on or as the system has it. */
@Composable
fun DarkThemeOption() {
    val settingsManager = LocalSettingsManager.current
    val darkTheme = settingsManager.darkTheme.observe()

    // A tapped segment's item is written back to the same setting that marks the selection.
    SegmentedButtonWithTitle(
        title = stringResource(R.string.dark_theme),
        buttons = DarkTheme.entries.map { ListItem(it, stringResource(it.titleRes), it == darkTheme) },
        onClick = { settingsManager.darkTheme.update(it.item) }
    )
}
