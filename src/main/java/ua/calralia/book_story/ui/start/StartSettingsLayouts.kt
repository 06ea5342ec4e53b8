/*
 * Builds the language and appearance pages as LazyListScope extensions, so StartSettings can call
 * them directly inside its LazyColumn, along with the shared heading that both pages start with.
 * No selection state is held here: rows show what the caller's list says and report taps through
 * onLanguageUpdate.
 */
package ua.calralia.book_story.ui.start

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ua.calralia.book_story.R
import ua.calralia.book_story.core.language.Language
import ua.calralia.book_story.ui.common.model.ListItem
import ua.calralia.book_story.ui.settings.appearance.theme_preferences.components.AppThemeOption
import ua.calralia.book_story.ui.settings.appearance.theme_preferences.components.DarkThemeOption
import ua.calralia.book_story.ui.settings.appearance.theme_preferences.components.ThemeContrastOption

/** A page heading with its explanation. */
@Composable
fun StartSettingsHeader(title: String, description: String) {
    // Emits two Texts with no container of their own, leaving the caller's layout to decide how
    // they stack.
    Text(
        text = title,
        style = MaterialTheme.typography.headlineSmall,
        color = MaterialTheme.colorScheme.onSurface,
        modifier = Modifier.padding(start = 18.dp, end = 18.dp, top = 24.dp, bottom = 8.dp)
    )
    // Has no top padding, because the title's 8 dp bottom padding already separates the two.
    Text(
        text = description,
        style = MaterialTheme.typography.bodyMedium,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        modifier = Modifier.padding(start = 18.dp, end = 18.dp, bottom = 16.dp)
    )
}

/** Language choice: one row per language, the chosen one marked. */
fun LazyListScope.StartSettingsLayoutGeneral(
    languages: List<ListItem<Language>>,
    onLanguageUpdate: (Language) -> Unit
) {
    // The heading is a separate lazy item, placed before any language row.
    item {
        StartSettingsHeader(
            stringResource(R.string.start_language_title),
            stringResource(R.string.start_language_description)
        )
    }
    // Keys rows by language tag, so each entry needs a distinct tag, because a LazyColumn rejects
    // duplicate keys. Each row then keeps its identity when the list is rebuilt with a new
    // selection.
    items(languages, key = { it.item.locale.toLanguageTag() }) { language ->
        Row(
            Modifier
                .fillMaxWidth()
                .clickable { onLanguageUpdate(language.item) }
                .padding(horizontal = 18.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The row and the radio both call onLanguageUpdate with the same item, so a tap
            // anywhere on the row selects it. The mark follows language.selected, so it moves only
            // when the caller supplies an updated list.
            RadioButton(selected = language.selected, onClick = { onLanguageUpdate(language.item) })
            Spacer(Modifier.width(12.dp))
            Text(
                text = language.title,
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onSurface
            )
        }
    }
}

/** Theme, dark theme and contrast, the settings screens' own options. */
fun LazyListScope.StartSettingsLayoutAppearance() {
    // Has the same shape as the language page: a heading item, then one item per option.
    item {
        StartSettingsHeader(
            stringResource(R.string.start_appearance_title),
            stringResource(R.string.start_appearance_description)
        )
    }
    item { AppThemeOption() }
    item { DarkThemeOption() }
    item { ThemeContrastOption() }
}
