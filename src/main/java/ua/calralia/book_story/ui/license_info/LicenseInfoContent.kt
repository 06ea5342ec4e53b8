@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ua.calralia.book_story.ui.license_info

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import com.mikepenz.aboutlibraries.entity.Library

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LicenseInfoContent(
    library: Library?,
    scrollBehavior: TopAppBarScrollBehavior,
    listState: LazyListState,
    onNavigateBack: (Any?) -> Unit,
    navigateToUrl: (Any?) -> Unit
) {
    LicenseInfoScaffold(library, scrollBehavior, listState, onNavigateBack, navigateToUrl)
}
