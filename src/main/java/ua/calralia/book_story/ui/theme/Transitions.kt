/*
 * Holds animations shared across screens: a fade-and-fold for showing and hiding a block, and
 * paired horizontal slides for moving forward or back.
 */
package ua.calralia.book_story.ui.theme

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Shows [content] while [visible], folding it in and out with a fade. */
@Composable
fun VisibilityTransition(
    visible: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Fade and size change run together, so the space the content takes grows and shrinks smoothly
    // instead of jumping.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically()
    ) {
        content()
    }
}

/** Screen changes: forward slides in from the end, backward from the start. */
object Transitions {
    /**
     * The lambda receives the full width and returns the start offset. On a 400 px wide screen,
     * the new screen starts 100 px to the right while fading in.
     */
    val forwardEnter: EnterTransition = slideInHorizontally { it / 4 } + fadeIn()
    val forwardExit: ExitTransition = slideOutHorizontally { -it / 4 } + fadeOut()
    /**
     * Backward mirrors forward by swapping signs, so the two directions animate in opposite ways.
     */
    val backwardEnter: EnterTransition = slideInHorizontally { -it / 4 } + fadeIn()
    val backwardExit: ExitTransition = slideOutHorizontally { it / 4 } + fadeOut()
}
