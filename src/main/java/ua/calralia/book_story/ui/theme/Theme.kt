/*
 * Builds the MaterialTheme colour scheme from the user's theme settings. AppTheme uses a
 * wallpaper-based scheme for DYNAMIC on Android 12 or later and otherwise derives one from the
 * theme's seed; it then swaps in black backgrounds for pure dark. AbsoluteDarkTheme sits inside
 * AppTheme and reads the scheme it provides, blacking out the remaining containers when pure dark
 * is already in force.
 */
package ua.calralia.book_story.ui.theme

import android.os.Build
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.LocalContext
import ua.calralia.book_story.ui.common.helpers.LocalSettingsManager
import ua.calralia.book_story.ui.theme.model.Theme
import ua.calralia.book_story.ui.theme.model.ThemeContrast

/**
 * The app's MaterialTheme: [theme]'s colours, light or dark, with pure black backgrounds when
 * [isPureDark] (dark only) and stronger text/background contrast as [themeContrast] rises.
 */
@Composable
fun AppTheme(
    theme: Theme,
    isDark: Boolean,
    isPureDark: Boolean,
    themeContrast: ThemeContrast,
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    // Below Android 12, DYNAMIC falls to the seeded branch with its own seed and a contrast of 0,
    // because it does not support contrast.
    var colorScheme = if (theme == Theme.DYNAMIC && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        if (isDark) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
    } else {
        // Contrast is the ordinal halved: STANDARD gives 0, MEDIUM 0.5 and HIGH 1.
        seededColorScheme(theme.seed, isDark, if (theme.supportsContrast) themeContrast.ordinal / 2f else 0f)
    }
    // Applied after either branch, so pure dark also overrides dynamic colours; on a light scheme
    // the flag has no effect.
    if (isDark && isPureDark) colorScheme = colorScheme.pureDark()

    MaterialTheme(colorScheme = colorScheme, content = content)
}

/** A scheme from one seed colour; [contrast] 0..1 pushes text and accents away from backgrounds. */
private fun seededColorScheme(seed: Color, isDark: Boolean, contrast: Float): ColorScheme {
    // Every colour is a lerp between fixed ends, where a fraction of 0 gives the first colour and
    // 1 gives the second; contrast shifts the fractions.
    return if (!isDark) {
        val ink = lerp(Color(0xFF1B1B1F), Color.Black, contrast)
        // Example: HIGH moves the seed 35% toward black, MEDIUM 17.5%, and STANDARD leaves it
        // unchanged.
        val primary = lerp(seed, Color.Black, 0.35f * contrast)
        // Containers deepen toward the seed as contrast rises: primaryContainer goes from 75%
        // toward white at STANDARD to 55% at HIGH, while onPrimaryContainer goes from 60% to 90%
        // toward black. Colours not set here keep lightColorScheme's defaults.
        lightColorScheme(
            primary = primary,
            onPrimary = Color.White,
            primaryContainer = lerp(seed, Color.White, 0.75f - 0.2f * contrast),
            onPrimaryContainer = lerp(seed, Color.Black, 0.6f + 0.3f * contrast),
            secondary = lerp(primary, Color.Gray, 0.4f),
            onSecondary = Color.White,
            secondaryContainer = lerp(seed, Color.White, 0.85f - 0.2f * contrast),
            onSecondaryContainer = ink,
            tertiary = lerp(primary, Color(0xFF7D5260), 0.5f),
            background = lerp(seed, Color.White, 0.96f),
            onBackground = ink,
            surface = lerp(seed, Color.White, 0.96f),
            onSurface = ink,
            surfaceVariant = lerp(seed, Color.White, 0.88f),
            onSurfaceVariant = lerp(Color(0xFF46464F), Color.Black, contrast),
            surfaceContainer = lerp(seed, Color.White, 0.92f),
            surfaceContainerLow = lerp(seed, Color.White, 0.94f),
            surfaceContainerHigh = lerp(seed, Color.White, 0.9f),
            outline = lerp(Color(0xFF777680), Color.Black, contrast)
        )
    } else {
        val ink = lerp(Color(0xFFE4E1E6), Color.White, contrast)
        // Dark primary is lightened instead: 50% toward white at STANDARD, 65% at MEDIUM and 80%
        // at HIGH.
        val primary = lerp(seed, Color.White, 0.5f + 0.3f * contrast)
        // Background and surface are the seed moved 90% toward black; pure dark later replaces
        // them with exact black.
        darkColorScheme(
            primary = primary,
            onPrimary = lerp(seed, Color.Black, 0.6f + 0.3f * contrast),
            primaryContainer = lerp(seed, Color.Black, 0.45f - 0.2f * contrast),
            onPrimaryContainer = lerp(seed, Color.White, 0.8f + 0.2f * contrast),
            secondary = lerp(primary, Color.Gray, 0.3f),
            onSecondary = Color.Black,
            secondaryContainer = lerp(seed, Color.Black, 0.6f - 0.2f * contrast),
            onSecondaryContainer = ink,
            tertiary = lerp(primary, Color(0xFFEFB8C8), 0.5f),
            background = lerp(seed, Color.Black, 0.9f),
            onBackground = ink,
            surface = lerp(seed, Color.Black, 0.9f),
            onSurface = ink,
            surfaceVariant = lerp(seed, Color.Black, 0.75f),
            onSurfaceVariant = lerp(Color(0xFFC7C5D0), Color.White, contrast),
            surfaceContainer = lerp(seed, Color.Black, 0.85f),
            surfaceContainerLow = lerp(seed, Color.Black, 0.88f),
            surfaceContainerHigh = lerp(seed, Color.Black, 0.8f),
            outline = lerp(Color(0xFF918F9A), Color.White, contrast)
        )
    }
}

/** Black backgrounds and near-black containers. */
private fun ColorScheme.pureDark(): ColorScheme = copy(
    background = Color.Black,
    surface = Color.Black,
    surfaceContainerLowest = Color.Black,
    surfaceContainerLow = Color(0xFF080808),
    surfaceContainer = Color(0xFF0E0E0E),
    surfaceContainerHigh = Color(0xFF151515),
    surfaceContainerHighest = Color(0xFF1C1C1C)
)

/**
 * With the absolute dark setting on and pure dark in force, every surface and container of the
 * running app turns black too, not only the background.
 */
@Composable
fun AbsoluteDarkTheme(content: @Composable () -> Unit) {
    // Reads the scheme provided by the enclosing theme, so it must run inside AppTheme to see pure
    // dark.
    val scheme = MaterialTheme.colorScheme
    // The seeded dark background keeps a tenth of the seed, so with the seeded themes an exactly
    // black background comes only from pureDark. Both the absolute dark setting and pure dark
    // therefore have to be on.
    if (LocalSettingsManager.current.absoluteDark.observe() && scheme.background == Color.Black) {
        // copy keeps every other colour; surfaceContainerLowest is already black from pureDark.
        MaterialTheme(
            colorScheme = scheme.copy(
                surfaceContainerLow = Color.Black,
                surfaceContainer = Color.Black,
                surfaceContainerHigh = Color.Black,
                surfaceContainerHighest = Color.Black
            ),
            content = content
        )
    } else {
        content()
    }
}
