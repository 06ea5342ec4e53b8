/*
 * Called with an AnimationScope during a snapping fling, it turns the animated value into scroll
 * deltas. consumed tracks how much has already been applied, so each call forwards only the
 * difference. With kind 0, deltas pass through c until the value's magnitude reaches target's,
 * then it moves to the result of d and calls animationScope.a(). Any other kind scrolls scope
 * directly by the distance remaining to d's result and reports the amount actually scrolled to
 * onDelta.
 */
package app.scroll.fling

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.snapping.a
import androidx.compose.foundation.gestures.snapping.c
import androidx.compose.foundation.gestures.snapping.d
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class SnapFlingAnimationBlock(
    private val target: Float,
    private val consumed: Ref.FloatRef,
    private val scope: ScrollScope,
    private val onDelta: (Float) -> Unit,
    private val kind: Int,
) : (AnimationScope<Float, AnimationVector1D>) -> Unit {
    override fun invoke(animationScope: AnimationScope<Float, AnimationVector1D>) {
        val threshold = a
        when (kind) {
            0 -> {
                // Comparing magnitudes makes the check work for flings in either direction.
                if (abs(animationScope.e.value) >= abs(target)) {
                    val snapTarget = d(animationScope.e.value, target)
                    c(animationScope, scope, onDelta, snapTarget - consumed.element)
                    animationScope.a()
                    // Setting consumed to snapTarget rather than the raw value keeps it equal to
                    // the total forwarded through c.
                    consumed.element = snapTarget
                } else {
                    c(animationScope, scope, onDelta, animationScope.e.value - consumed.element)
                    consumed.element = animationScope.e.value
                }
            }
            else -> {
                // Scroll by the remaining delta; stop the animation when scrolling is blocked or the target is reached.
                val snapTarget = d(animationScope.e.value, target)
                val delta = snapTarget - consumed.element
                // A CancellationException from scrollBy counts as zero scrolled and calls
                // animationScope.a() instead of propagating.
                val scrolled = try {
                    scope.scrollBy(delta)
                } catch (e: CancellationException) {
                    animationScope.a()
                    0f
                }
                onDelta(scrolled)
                // For example, delta 10 with scrolled 9.2 leaves 0.8, which exceeds 0.5 and ends
                // the animation.
                if (abs(delta - scrolled) > 0.5f || snapTarget != animationScope.e.value) {
                    animationScope.a()
                }
                consumed.element += scrolled
            }
        }
    }
}
