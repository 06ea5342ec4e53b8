/*
 * Builds the large Settings top bar: the title and back icon are the composables ComposeLambda and
 * ScreenContentLambda return, onBackClick goes to the latter, and the only action is an about
 * button. The bar collapses through the scrollBehavior the scaffold also wires into nested scroll.
 */
package ua.calralia.book_story.ui.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.compose.ComposeLambda
import app.ui.actions.ScreenContentLambda
import ua.calralia.book_story.R

/** The Settings title, a back button and an about button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsTopBar(
    scrollBehavior: TopAppBarScrollBehavior,
    onBackClick: () -> Unit,
    onAboutClick: () -> Unit
) {
    LargeTopAppBar(
        title = ComposeLambda(8) as @Composable () -> Unit,
        navigationIcon = ScreenContentLambda(1, onBackClick) as @Composable () -> Unit,
        actions = {
            IconButton(onClick = onAboutClick) {
                // The about screen's title doubles as the spoken label.
                Icon(Icons.Outlined.Info, contentDescription = stringResource(R.string.about_screen))
            }
        },
        scrollBehavior = scrollBehavior
    )
}
