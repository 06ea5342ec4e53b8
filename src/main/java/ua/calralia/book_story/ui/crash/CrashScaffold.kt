/*
 * Frames the crash screen in a Material3 Scaffold: a top app bar with a share action, a full-width
 * restart button as the bottom bar, and the caller's content between them. The scaffold passes its
 * inner padding to content, which has to apply it to stay clear of both bars. The title slot is
 * filled by a LambdaDispatcher object cast to the slot's composable type.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ua.calralia.book_story.ui.crash

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.LambdaDispatcher
import ua.calralia.book_story.R

/** The crash screen's frame: title and share action on top, restart below, [content] between. */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
@Composable
fun CrashScaffold(
    onShareClick: () -> Unit,
    onRestartClick: () -> Unit,
    content: @Composable (PaddingValues) -> Unit
) {
    // navigationBarsPadding keeps the restart button above the system navigation bar, and its
    // 18.dp by 8.dp padding matches the default padding of the settings rows.
    Scaffold(
        topBar = {
            TopAppBar(
                title = LambdaDispatcher(3) as @Composable () -> Unit,
                actions = {
                    IconButton(onShareClick) {
                        // The share icon takes its description from crash_share, so accessibility
                        // services can name the action.
                        Icon(Icons.Default.Share, contentDescription = stringResource(R.string.crash_share))
                    }
                }
            )
        },
        bottomBar = {
            Button(
                onRestartClick,
                Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .padding(horizontal = 18.dp, vertical = 8.dp)
            ) {
                Text(stringResource(R.string.crash_restart))
            }
        },
        content = content
    )
}
