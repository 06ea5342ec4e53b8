/*
 * Three contrast levels whose order matters: AppTheme halves the ordinal, giving 0, 0.5 and 1.
 */
package ua.calralia.book_story.ui.theme.model

import ua.calralia.book_story.R

enum class ThemeContrast(@JvmField val titleRes: Int) {
    STANDARD(R.string.theme_contrast_standard),
    MEDIUM(R.string.theme_contrast_medium),
    HIGH(R.string.theme_contrast_high)
}
