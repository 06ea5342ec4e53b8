/*
 * Adapts a three-argument composable content lambda to AnimatedContent's four-argument form. It
 * drops the scope and casts the target state to String in mode 0 or to Screen in any other mode.
 */
package app.ui.wrappers

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import ua.calralia.book_story.presentation.navigator.Screen

class AnimatedPageContent(
    val content: Function3<Any, Composer?, Int, Unit>,
    val mode: Int,
) : Function4<AnimatedContentScope, Any, Composer?, Int, Unit> {

    override fun invoke(
        scope: AnimatedContentScope,
        targetState: Any,
        composer: Composer?,
        changed: Int,
    ) {
        when (mode) {
            0 -> {
                // Shifting by 3 drops the scope's slot of change bits, and masking with 14 keeps
                // the state's slot. For example, changed = 48 gives 48 shr 3 = 6, and 6 and 14 =
                // 6.
                content.invoke(targetState as String, composer, changed shr 3 and 14)
            }

            else -> {
                content.invoke(targetState as Screen, composer, changed shr 3 and 14)
            }
        }
    }
}
