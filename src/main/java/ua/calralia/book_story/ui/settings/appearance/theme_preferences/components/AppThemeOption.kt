/*
 * Shows the theme picker: AppThemeOption reads the theme, dark mode, pure dark and contrast
 * settings, lists one AppThemeOptionItem per theme in a horizontal row, marks the stored theme as
 * selected and stores a tapped one. Each item wraps itself in AppTheme with its own theme and the
 * current modes, so MaterialTheme.colorScheme inside it gives that theme's colours, and the
 * preview tile is drawn from them. Changing dark mode, pure dark or contrast therefore redraws
 * every tile, not only the selected one.
 */
package ua.calralia.book_story.ui.settings.appearance.theme_preferences.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ua.calralia.book_story.R
import ua.calralia.book_story.ui.common.helpers.LocalSettingsManager
import ua.calralia.book_story.ui.theme.AppTheme
import ua.calralia.book_story.ui.theme.model.Theme
import ua.calralia.book_story.ui.theme.model.ThemeContrast

/** The app's colour theme, one preview tile per theme the device can show. */
@Composable
fun AppThemeOption() {
    val settingsManager = LocalSettingsManager.current
    // The mode values are read once here and handed to every tile, so all previews share them.
    val theme = settingsManager.theme.observe()
    val darkTheme = settingsManager.darkTheme.observe().isDark()
    val pureDark = settingsManager.pureDark.observe().isPureDark(LocalContext.current)
    val themeContrast = settingsManager.themeContrast.observe()

    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(
            text = stringResource(R.string.app_theme),
            modifier = Modifier.padding(horizontal = 18.dp),
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onSurface
        )
        Spacer(Modifier.height(8.dp))
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = 18.dp)
        ) {
            // Keyed by name; the stored theme is compared by equality to mark the selected tile,
            // and a tap stores that entry.
            items(Theme.entries(), key = { it.name }) { entry ->
                AppThemeOptionItem(
                    theme = entry,
                    darkTheme = darkTheme,
                    pureDark = pureDark,
                    themeContrast = themeContrast,
                    selected = entry == theme,
                    onClick = { settingsManager.theme.update(entry) }
                )
            }
        }
    }
}

/** A preview of [theme] in the current dark mode, pure dark and contrast, with its name. */
@Composable
fun AppThemeOptionItem(
    theme: Theme,
    darkTheme: Boolean,
    pureDark: Boolean,
    themeContrast: ThemeContrast,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Everything inside reads colours from this nested theme rather than the screen's, so the tile
    // previews that theme. Example: with dark mode and pure dark both on, every tile is drawn with
    // darkTheme and pureDark true, whichever theme it shows.
    AppTheme(theme, darkTheme, pureDark, themeContrast) {
        val colors = MaterialTheme.colorScheme
        // Modifier order matters: clip comes first so border, background and ripple follow the 16
        // dp corners, and clickable comes before padding so the padded tile takes taps. A selected
        // tile gets a 3 dp primary border, others a 1 dp outline.
        Column(
            modifier = Modifier
                .width(96.dp)
                .clip(RoundedCornerShape(16.dp))
                .border(
                    if (selected) BorderStroke(3.dp, colors.primary)
                    else BorderStroke(1.dp, colors.outline),
                    RoundedCornerShape(16.dp)
                )
                .background(colors.background)
                .clickable { onClick() }
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // Three blocks sketch a screen: a full-width primary bar, a 48 dp wide
            // secondaryContainer chip and a taller surfaceVariant card.
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(14.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(colors.primary)
            )
            Box(
                Modifier
                    .size(width = 48.dp, height = 10.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(colors.secondaryContainer)
            )
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(28.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(colors.surfaceVariant)
            )
            // maxLines = 1 keeps long names on one line within the fixed 96 dp width.
            Text(
                text = stringResource(theme.titleRes),
                style = MaterialTheme.typography.labelMedium,
                color = colors.onBackground,
                maxLines = 1
            )
        }
    }
}
