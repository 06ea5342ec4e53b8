/*
 * Builds the licence info screen on a Material scaffold whose top bar comes from
 * LicenseInfoTopBarLambda and whose body comes from LicenseInfoContentLambda. Both get the same
 * scroll behavior, so the bar collapses as the list scrolls.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ua.calralia.book_story.ui.license_info

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.license.LicenseInfoContentLambda
import app.license.LicenseInfoTopBarLambda
import com.mikepenz.aboutlibraries.entity.Library

/** The License info screen; top bar and content show once [library] is found. */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
@Composable
fun LicenseInfoScaffold(
    library: Library?,
    scrollBehavior: TopAppBarScrollBehavior,
    listState: LazyListState,
    onNavigateBack: (Any?) -> Unit,
    navigateToUrl: (Any?) -> Unit
) {
    // The top bar is built even while [library] is null, but the body stays empty until the
    // library is found.
    Scaffold(
        Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = LicenseInfoTopBarLambda(library, scrollBehavior, onNavigateBack, navigateToUrl, 0, 0.toByte())
            as @Composable () -> Unit
    ) { paddingValues ->
        if (library != null) {
            (LicenseInfoContentLambda(library, paddingValues, listState) as @Composable () -> Unit)()
        }
    }
}
