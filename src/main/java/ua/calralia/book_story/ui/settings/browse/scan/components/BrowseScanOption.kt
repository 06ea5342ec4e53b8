/*
 * Lists the folders the app holds persisted read access to, and lets the user add or drop one.
 * BrowseScanOption keeps a snapshot of the content resolver's persisted uri permissions in
 * remembered state. Adding goes through the system folder picker and dropping through a button on
 * each row; each sends a settings event to the activity's settings model and then re-reads the
 * snapshot. folderPath turns each tree uri into the text BrowseScanOptionItem shows.
 */
package ua.calralia.book_story.ui.settings.browse.scan.components

import android.content.Context
import android.content.UriPermission
import android.net.Uri
import android.provider.DocumentsContract
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ua.calralia.book_story.R
import ua.calralia.book_story.presentation.main.MainActivity
import ua.calralia.book_story.presentation.settings.SettingsEvent

/**
 * The folders the app keeps read access to, each with a button that gives it up, and a button
 * that picks one more.
 */
@Composable
fun BrowseScanOption() {
    val context = LocalContext.current
    // The cast needs the hosting activity to be MainActivity, or it throws ClassCastException.
    val settingsModel = (LocalActivity.current as MainActivity).settingsModelLazy.value
    // Read once and kept across recompositions. Only refresh replaces it, so grants changed
    // elsewhere show only after refresh runs or this composable enters composition again.
    var permissions by remember {
        mutableStateOf(context.contentResolver.persistedUriPermissions.toList())
    }
    // Runs right after each event, so the list shows the new grants only if the event has taken
    // effect by the time onEvent returns.
    val refresh = { permissions = context.contentResolver.persistedUriPermissions.toList() }

    val folderPicker = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocumentTree()
    ) { uri ->
        if (uri != null) {
            settingsModel.onEvent(SettingsEvent.OnGrantPersistableUriPermission(uri))
            refresh()
        }
    }

    Column(Modifier.fillMaxWidth()) {
        // Only read grants are listed, and index counts within that filtered list, so rows are
        // numbered 1, 2, 3 without gaps.
        permissions.filter { it.isReadPermission }.forEachIndexed { index, permission ->
            BrowseScanOptionItem(index, permission, context) {
                settingsModel.onEvent(SettingsEvent.OnReleasePersistableUriPermission(permission.uri))
                refresh()
            }
        }
        BrowseScanOptionButton { folderPicker.launch(null) }
    }
}

/** The button that picks a folder to scan. */
@Composable
fun BrowseScanOptionButton(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 18.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(Icons.Outlined.Add, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        Spacer(Modifier.width(16.dp))
        Text(
            text = stringResource(R.string.browse_scan_add_folder),
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.primary
        )
    }
}

/** One kept folder: its name and where it lies, and a button that gives up access to it. */
@Composable
fun BrowseScanOptionItem(
    index: Int,
    permission: UriPermission,
    context: Context,
    onRelease: () -> Unit
) {
    val path = folderPath(permission.uri)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 18.dp, end = 6.dp, top = 4.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier.weight(1f)) {
            // The heading is the position plus the last path segment, or the whole path when that
            // segment is blank; for example, index 0 with Books/Novels gives "1. Novels".
            Text(
                text = "${index + 1}. ${path.substringAfterLast('/').ifBlank { path }}",
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onSurface
            )
            Text(
                text = path,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        IconButton(onClick = onRelease) {
            Icon(
                Icons.Outlined.Delete,
                contentDescription = context.getString(R.string.browse_scan_remove_folder)
            )
        }
    }
}

/** The readable path of a folder tree uri ("primary:Books" gives "Books"). */
private fun folderPath(uri: Uri): String {
    // getTreeDocumentId throws for a uri that is not a tree uri, and then the uri's full string is
    // used instead.
    val documentId = runCatching { DocumentsContract.getTreeDocumentId(uri) }.getOrNull()
        ?: return uri.toString()
    // Drops everything up to the first colon, so primary:Books/Novels gives Books/Novels; an id
    // with no colon comes back whole.
    return documentId.substringAfter(':')
}
