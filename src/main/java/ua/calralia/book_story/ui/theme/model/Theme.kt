/*
 * Lists the colour themes with their title string, seed and contrast support. The seed feeds
 * seededColorScheme, and supportsContrast decides whether the contrast level reaches it.
 */
package ua.calralia.book_story.ui.theme.model

import android.os.Build
import androidx.compose.ui.graphics.Color
import ua.calralia.book_story.R

/**
 * The app's colour themes. DYNAMIC takes the wallpaper colours (Android 12+) and has no contrast
 * levels; the others are built from their seed colour.
 */
enum class Theme(
    @JvmField val titleRes: Int,
    val seed: Color,
    @JvmField val supportsContrast: Boolean
) {
    /**
     * DYNAMIC's seed is used only where wallpaper colours are unavailable, and its contrast stays
     * at 0.
     */
    DYNAMIC(R.string.theme_dynamic, Color(0xFF6750A4), false),
    BLUE(R.string.theme_blue, Color(0xFF1E5AA8), true),
    GREEN(R.string.theme_green, Color(0xFF2E6B30), true),
    RED(R.string.theme_red, Color(0xFFA33A2F), true),
    PURPLE(R.string.theme_purple, Color(0xFF6A3FA0), true),
    YELLOW(R.string.theme_yellow, Color(0xFF8A6D00), true);

    companion object {
        /** The themes this device can show: DYNAMIC only from Android 12. */
        fun entries(): List<Theme> = Theme.entries.filter {
            // Below Android 12 this returns the five seeded themes; from 12 on, it returns all
            // six.
            it != DYNAMIC || Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        }
    }
}
