/*
 * Lays out the Appearance sub-screen as one full-size LazyColumn holding only the theme
 * preferences group, with list state and padding from the enclosing scaffold.
 */
package ua.calralia.book_story.ui.settings.appearance

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ua.calralia.book_story.ui.settings.appearance.theme_preferences.ThemePreferencesSubcategory

/** Settings ▸ Appearance: the theme preferences. */
@Composable
fun AppearanceSettingsLayout(
    listState: LazyListState,
    paddingValues: PaddingValues
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = paddingValues
    ) {
        // Adds its items straight into this list instead of nesting another one.
        ThemePreferencesSubcategory()
    }
}
