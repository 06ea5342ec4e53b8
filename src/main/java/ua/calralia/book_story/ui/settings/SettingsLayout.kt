/*
 * Builds the main settings list from a fixed table of icon, title and description resources with
 * their click handlers, resolves the strings during composition, and emits one LazyColumn item per
 * table row. Each row's index goes to SettingsLayoutItem, which draws a divider above every row
 * but the first.
 */
package ua.calralia.book_story.ui.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Create
import androidx.compose.material.icons.outlined.List
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.fillMaxSize
import ua.calralia.book_story.R

/**
 * The Settings rows in their order: General, Library, Sync, Appearance, Browse. General is the
 * app's behaviour, Library its "util" (how books are kept and shown) and Browse its
 * backup/restore (the device folders books come from).
 */
@Composable
fun SettingsLayout(
    lazyListState: LazyListState,
    paddingValues: PaddingValues,
    onAppearanceClick: () -> Unit,
    onBehaviorClick: () -> Unit,
    onUtilClick: () -> Unit,
    onBackupRestoreClick: () -> Unit,
    onSyncClick: () -> Unit
) {
    // Table order is screen order; an entry's icon, text and handler move together.
    val rows = listOf(
        Triple(Icons.Outlined.Settings, R.string.general_settings to R.string.general_settings_description, onBehaviorClick),
        Triple(Icons.Outlined.List, R.string.library_settings to R.string.library_settings_description, onUtilClick),
        Triple(Icons.Outlined.Refresh, R.string.settings_sync to R.string.settings_sync_description, onSyncClick),
        Triple(Icons.Outlined.Create, R.string.appearance_settings to R.string.appearance_settings_description, onAppearanceClick),
        Triple(Icons.Outlined.Search, R.string.browse_settings to R.string.browse_settings_description, onBackupRestoreClick)
    )
    // titles[i] belongs to rows[i]: first the title, then the description.
    val titles = rows.map { stringResource(it.second.first) to stringResource(it.second.second) }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState,
        contentPadding = paddingValues
    ) {
        // Items have no keys, so the list tells them apart by position.
        rows.forEachIndexed { index, row ->
            item {
                // Example: index 2 is Sync, drawn with a divider above it and calling onSyncClick.
                SettingsLayoutItem(index, row.first, titles[index].first, titles[index].second, row.third)
            }
        }
    }
}
