/*
 * Lets the user save the sync URL and token to a JSON document they choose, share that document,
 * and read such a document back into the settings. Export writes an object with "url" and "token"
 * keys through the system create-document picker and keeps the returned Uri in state, so the
 * follow-up dialog can attach it to a share intent. Import opens a picked document, parses the
 * same two keys, writes them to the settings and reports the outcome with a toast.
 */
package ua.calralia.book_story.ui.settings.sync.components

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import org.json.JSONObject
import ua.calralia.book_story.R
import ua.calralia.book_story.ui.common.components.dialog.Dialog
import ua.calralia.book_story.ui.common.helpers.LocalSettings

@Composable
fun CredentialsExportOption() {
    val settings = LocalSettings.current
    val context = LocalContext.current
    val title = stringResource(R.string.sync_credentials_export)
    // Bez vyplnených prihlasovacích údajov sa možnosť exportu vôbec nezobrazí
    val disabled = settings.syncUrl.value.isBlank() && settings.syncToken.value.isBlank()
    // The option stays visible when either the URL or the token is non-blank, and only both being
    // blank hides it.
    if (disabled) return
    var showDialog by remember { mutableStateOf(false) }
    // Kept across recompositions so the dialog's share action, which runs later, still sees the
    // Uri the picker returned.
    var exportedUri by remember { mutableStateOf<Uri?>(null) }

    // A null Uri means the picker was dismissed, so nothing is written and no dialog appears.
    val exportLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.CreateDocument("application/json")
    ) { uri: Uri? ->
        if (uri == null) return@rememberLauncherForActivityResult
        // If the resolver returns no stream, the write is skipped, but the lines below still
        // record the Uri and open the dialog.
        context.contentResolver.openOutputStream(uri)?.bufferedWriter()?.use {
            it.write(
                JSONObject()
                    .put("url", settings.syncUrl.value)
                    .put("token", settings.syncToken.value)
                    .toString()
            )
        }
        exportedUri = uri
        showDialog = true
    }

    TextSettingOption(
        title = title,
        description = stringResource(R.string.sync_credentials_export_description),
        onClick = { exportLauncher.launch("magazine-reader-credentials.json") }
    )

    if (showDialog) {
        val shareTitle = stringResource(R.string.sync_credentials_share)
        // Sharing hands the saved document to a chooser, and the read-grant flag lets the
        // receiving app open the content Uri without its own storage permission.
        Dialog(
            icon = Icons.Outlined.Share,
            title = title,
            description = stringResource(
                R.string.sync_credentials_export_file,
                "magazine-reader-credentials.json"
            ),
            actionEnabled = true,
            actionText = shareTitle,
            onDismiss = { showDialog = false },
            onAction = {
                showDialog = false
                context.startActivity(
                    Intent.createChooser(
                        Intent(Intent.ACTION_SEND).setType("application/json").putExtra(Intent.EXTRA_STREAM, exportedUri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
                        shareTitle
                    )
                )
            }
        )
    }
}

@Composable
fun CredentialsImportOption() {
    val settings = LocalSettings.current
    val context = LocalContext.current

    val importErrorTitle = stringResource(R.string.sync_credentials_import_error_title)
    val importErrorMessage = stringResource(R.string.sync_credentials_import_error_message)
    val importDoneTitle = stringResource(R.string.sync_credentials_import_success_title)
    val importDoneMessage = stringResource(R.string.sync_credentials_import_success_message)
    val importCancelledMessage =
        stringResource(R.string.sync_credentials_import_cancelled)

    val importLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri: Uri? ->
        val content = uri?.let {
            // A read failure and a null stream both become null content, and the toast logic below
            // reports them the same way as a dismissed picker.
            runCatching {
                context.contentResolver.openInputStream(it)?.bufferedReader()
                    ?.use { reader -> reader.readText() }
            }.getOrNull()
        }

        val result = content?.let {
            runCatching {
                // The token is fetched before the URL is assigned, and getString throws on a
                // missing key, so a document lacking either key leaves both settings unchanged.
                // For example, a file with only "url" fails on the token lookup, and one with only
                // "token" fails on the URL lookup before any assignment.
                val json = JSONObject(it)
                val token = json.getString("token")
                settings.syncUrl.value = json.getString("url")
                settings.syncToken.value = token
            }
        }

        when {
            content == null -> Toast.makeText(
                context,
                importCancelledMessage,
                Toast.LENGTH_SHORT
            ).show()

            // The result is null only when the content is null, so past the first branch anything
            // that is not a success is a JSON or missing-key failure.
            result?.isSuccess == true -> Toast.makeText(
                context,
                "$importDoneTitle\n$importDoneMessage",
                Toast.LENGTH_LONG
            ).show()

            else -> Toast.makeText(
                context,
                "$importErrorTitle\n$importErrorMessage",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    TextSettingOption(
        title = stringResource(R.string.sync_credentials_import),
        description = stringResource(R.string.sync_credentials_import_description),
        onClick = { importLauncher.launch(arrayOf("application/json")) }
    )
}
