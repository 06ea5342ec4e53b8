/*
 * Wraps a settings page in a Scaffold whose bottom bar ScreenContentLambda builds from
 * navigateForward. The content receives the Scaffold padding and must apply it itself.
 */
package ua.calralia.book_story.ui.start

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import app.ui.actions.ScreenContentLambda

/** The settings pages' frame: the page above, the "Next" bar below. */
@Composable
fun StartSettingsScaffold(
    navigateForward: () -> Unit,
    content: @Composable (PaddingValues) -> Unit
) {
    Scaffold(
        bottomBar = ScreenContentLambda(navigateForward, 0, 9) as @Composable () -> Unit,
        content = content
    )
}
