/*
 * Shows the final first-run page by handing everything to its scaffold.
 */
package ua.calralia.book_story.ui.start

import androidx.compose.runtime.Composable

/** The last first-run page. */
@Composable
fun StartDone(navigateToLibrary: () -> Unit) {
    StartDoneScaffold(navigateToLibrary)
}
