/*
 * Frames the final page: ScreenContentLambda builds the bottom bar from navigateToLibrary, and
 * StartDoneLayout receives the Scaffold's padding.
 */
package ua.calralia.book_story.ui.start

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import app.ui.actions.ScreenContentLambda

@Composable
fun StartDoneScaffold(navigateToLibrary: () -> Unit) {
    Scaffold(
        bottomBar = ScreenContentLambda(navigateToLibrary, 0, 6) as @Composable () -> Unit
    ) { paddingValues ->
        StartDoneLayout(paddingValues)
    }
}
