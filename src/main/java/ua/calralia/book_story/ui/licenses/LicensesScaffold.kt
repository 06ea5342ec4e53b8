/*
 * Builds the licences screen on a Material scaffold: a large top bar with a back button and a
 * title, and below it the library list from LicensesLayout, which receives the scaffold's padding.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ua.calralia.book_story.ui.licenses

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.ui.lambdas.SaverLambda
import com.mikepenz.aboutlibraries.entity.Library
import ua.calralia.book_story.ui.about.BackButton

/** The Licenses screen: a collapsing top bar over [LicensesLayout]. */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
@Composable
fun LicensesScaffold(
    scrollBehavior: TopAppBarScrollBehavior,
    libraries: List<Library>,
    listState: LazyListState,
    onLicenseClick: (Library) -> Unit,
    onBackClick: () -> Unit
) {
    // Hooking the scaffold into the bar's nested scroll connection lets list scrolling collapse
    // and expand the large bar.
    Scaffold(
        Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            LargeTopAppBar(
                title = SaverLambda(25) as @Composable () -> Unit,
                navigationIcon = { BackButton(onBackClick) },
                scrollBehavior = scrollBehavior
            )
        }
    ) { paddingValues ->
        LicensesLayout(libraries, paddingValues, listState, onLicenseClick)
    }
}
