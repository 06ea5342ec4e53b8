/*
 * Maps the dark theme setting to a yes or no, with FOLLOW_SYSTEM asking the system during
 * composition.
 */
package ua.calralia.book_story.ui.theme.model

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import ua.calralia.book_story.R

enum class DarkTheme(@JvmField val titleRes: Int) {
    OFF(R.string.dark_theme_off),
    ON(R.string.dark_theme_on),
    FOLLOW_SYSTEM(R.string.dark_theme_follow_system);

    @Composable
    fun isDark(): Boolean = when (this) {
        OFF -> false
        ON -> true
        // Because it is @Composable, the result follows the system setting whenever the caller
        // recomposes.
        FOLLOW_SYSTEM -> isSystemInDarkTheme()
    }
}
