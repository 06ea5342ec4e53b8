/*
 * Adds the theme group to a settings list through SettingsSubcategory, with its title and item
 * builder supplied by ComposeLambda and LambdaSwitch. showDivider is false, so no divider follows
 * the group.
 */
package ua.calralia.book_story.ui.settings.appearance.theme_preferences

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.compose.ComposeLambda
import app.lambdas.LambdaSwitch
import ua.calralia.book_story.ui.settings.SettingsSubcategory

/** The six theme rows under their title. */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.ThemePreferencesSubcategory() {
    SettingsSubcategory(
        title = ComposeLambda(10) as @Composable () -> String,
        showDivider = false,
        content = LambdaSwitch(4) as LazyListScope.() -> Unit
    )
}
