/*
 * Builds the Sync settings list with eleven rows in a fixed order, each its own lazy item. First
 * come the enabled and interval rows, then url, user name and password, then the share link, then
 * credential export and import, then sync now, and last the storage and keep rows. Only the order,
 * scroll state and padding are set here; the list fills the screen.
 */
package ua.calralia.book_story.ui.settings.sync

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ua.calralia.book_story.ui.settings.sync.components.CredentialsExportOption
import ua.calralia.book_story.ui.settings.sync.components.CredentialsImportOption
import ua.calralia.book_story.ui.settings.sync.components.SyncEnabledOption
import ua.calralia.book_story.ui.settings.sync.components.SyncIntervalOption
import ua.calralia.book_story.ui.settings.sync.components.SyncKeepOption
import ua.calralia.book_story.ui.settings.sync.components.SyncNowOption
import ua.calralia.book_story.ui.settings.sync.components.SyncPasswordOption
import ua.calralia.book_story.ui.settings.sync.components.SyncShareLinkOption
import ua.calralia.book_story.ui.settings.sync.components.SyncStorageOption
import ua.calralia.book_story.ui.settings.sync.components.SyncUrlOption
import ua.calralia.book_story.ui.settings.sync.components.SyncUsernameOption

/** The sync rows: schedule, where and how to sign in, credentials file, sync now, phone storage. */
@Composable
fun SyncSettingsLayout(
    lazyListState: LazyListState,
    paddingValues: PaddingValues
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState,
        contentPadding = paddingValues
    ) {
        // Reordering these calls reorders the screen. The items have no keys, so scroll position
        // is tied to list position alone.
        item { SyncEnabledOption() }
        item { SyncIntervalOption() }
        item { SyncUrlOption() }
        item { SyncUsernameOption() }
        item { SyncPasswordOption() }
        item { SyncShareLinkOption() }
        item { CredentialsExportOption() }
        item { CredentialsImportOption() }
        item { SyncNowOption() }
        item { SyncStorageOption() }
        item { SyncKeepOption() }
    }
}
