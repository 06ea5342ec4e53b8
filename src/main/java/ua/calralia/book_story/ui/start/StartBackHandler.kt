/*
 * Sends the system Back press to the given callback while this composable stays in composition.
 */
package ua.calralia.book_story.ui.start

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/** Back goes to the previous first-run page. */
@Composable
fun StartBackHandler(navigateBack: () -> Unit) {
    BackHandler(onBack = navigateBack)
}
