/*
 * Draws a large collapsing top bar for one library, with its name as the title, a back button and
 * an optional website button.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ua.calralia.book_story.ui.license_info

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.ui.actions.ActionTask
import com.mikepenz.aboutlibraries.entity.Library
import ua.calralia.book_story.R
import ua.calralia.book_story.ui.about.BackButton

/** The library's name, a back arrow, and, when the library has a website, a button opening it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LicenseInfoTopBar(
    library: Library,
    scrollBehavior: TopAppBarScrollBehavior,
    onNavigateBack: (Any?) -> Unit,
    navigateToUrl: (Any?) -> Unit
) {
    LargeTopAppBar(
        title = { Text(library.name, maxLines = 2, overflow = TextOverflow.Ellipsis) },
        navigationIcon = { BackButton { onNavigateBack(null) } },
        actions = {
            if (library.website != null) {
                // The button is shown only when the library has a website. Each click builds a new
                // ActionTask from [navigateToUrl] and the library and runs it at once.
                IconButton({ ActionTask(15, navigateToUrl, library)() }) {
                    Icon(Icons.Default.Home, stringResource(R.string.license_info_open_website))
                }
            }
        },
        scrollBehavior = scrollBehavior
    )
}
