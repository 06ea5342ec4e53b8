@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ua.calralia.book_story.ui.licenses

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import app.ui.ComposeLambda
import com.mikepenz.aboutlibraries.entity.Library

/** The libraries in a scrollable list; a tap on one passes it to [onLicenseClick]. */
@Suppress("UNCHECKED_CAST")
@Composable
fun LicensesLayout(
    libraries: List<Library>,
    paddingValues: PaddingValues,
    listState: LazyListState,
    onLicenseClick: (Library) -> Unit
) {
    (ComposeLambda(paddingValues, listState, libraries, onLicenseClick) as @Composable () -> Unit)()
}
