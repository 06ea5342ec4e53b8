/*
 * Entry point of the licences screen: it passes its scroll behavior, library list, list state and
 * both callbacks unchanged to LicensesScaffold, which draws everything.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ua.calralia.book_story.ui.licenses

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import com.mikepenz.aboutlibraries.entity.Library

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LicensesContent(
    scrollBehavior: TopAppBarScrollBehavior,
    libraries: List<Library>,
    listState: LazyListState,
    onLicenseClick: (Library) -> Unit,
    onBackClick: () -> Unit
) {
    LicensesScaffold(scrollBehavior, libraries, listState, onLicenseClick, onBackClick)
}
