/*
 * Lays out one library's page as a single lazy list. The first item holds the version, the
 * developers and the description as separate lines, followed by the row of licence chips, and one
 * item per licence comes after it. The list shares [listState] with the caller, and only the top
 * inset from the scaffold is applied.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ua.calralia.book_story.ui.license_info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.about.ui.AboutUiLambda
import com.mikepenz.aboutlibraries.entity.Library

/** The library's details and licence chips, then each of its licences in full. */
@Suppress("UNCHECKED_CAST")
@Composable
fun LicenseInfoLayout(library: Library, paddingValues: PaddingValues, listState: LazyListState) {
    LazyColumn(
        Modifier
            .fillMaxSize()
            .padding(top = paddingValues.calculateTopPadding()),
        state = listState
    ) {
        item {
            // A detail is dropped when it is missing or blank. Developers without a name are
            // skipped and the rest are joined by ", ", so the names "Ann", null and "Bo" give
            // "Ann, Bo", and no names give no line at all.
            val details = listOfNotNull(
                library.artifactVersion,
                library.developers.mapNotNull { it.name }.joinToString().ifBlank { null },
                library.description?.ifBlank { null }
            )
            details.forEach {
                Text(
                    it,
                    Modifier.padding(horizontal = 18.dp, vertical = 4.dp),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            FlowRow(
                Modifier.padding(horizontal = 18.dp, vertical = 8.dp),
                Arrangement.spacedBy(6.dp),
                content = AboutUiLambda(9, library) as @Composable FlowRowScope.() -> Unit
            )
        }
        // Licences are keyed by their hash, so every licence of a library must have a distinct
        // hash, because LazyColumn keys must be unique.
        items(library.licenses.toList(), key = { it.hash }) { LicenseInfoItem(it) }
    }
}
