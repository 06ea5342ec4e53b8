package app.navigation

import androidx.compose.foundation.internal.InlineClassHelperKt
import androidx.compose.foundation.lazy.LazyListMeasureResult
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.layout.Remeasurement
import androidx.compose.ui.node.LayoutNode
import kotlin.math.abs
import kotlin.math.roundToInt
import ua.calralia.book_story.presentation.licenses.`LicensesScreen$Content$lambda$5$lambda$4$$inlined$onDispose$1`

class LazyListDragHandler(
    val lazyListState: LazyListState,
    val k: Int
) : (Any?) -> Any? {

    override fun invoke(argument: Any?): Any? {
        // k 0 returns the dispose handle built from lazyListState; any other k treats the argument
        // as a Float drag delta.
        when (k) {
            0 -> {
                argument as DisposableEffectScope
                return `LicensesScreen$Content$lambda$5$lambda$4$$inlined$onDispose$1`(lazyListState)
            }

            else -> {
                val distance = argument as Float
                // The delta is negated here and again on return, so the caller gets the consumed
                // amount in its own sign.
                var consumedScroll = -distance

                // When d() is false for a negative delta, or a() false for a positive one, nothing
                // is consumed.
                if (consumedScroll < 0f && !lazyListState.d() || consumedScroll > 0f && !lazyListState.a()) {
                    consumedScroll = 0f
                } else {
                    // h must be within 0.5 before the new delta is added; otherwise c is called
                    // with this message.
                    if (!(abs(lazyListState.h) <= 0.5f)) {
                        InlineClassHelperKt.c("entered drag with non-zero pending scroll")
                    }
                    lazyListState.d = true
                    lazyListState.h += consumedScroll
                    val scrollToBeConsumed = lazyListState.h

                    // Only a total above 0.5 rounds to a whole nonzero step, e.g. 0.7 gives 1;
                    // smaller values stay in h.
                    if (abs(scrollToBeConsumed) > 0.5f) {
                        val preScrollToBeConsumed = scrollToBeConsumed
                        val intDelta = scrollToBeConsumed.roundToInt()
                        val layoutInfo: LazyListMeasureResult = lazyListState.f.value
                        var scrollApplied: LazyListMeasureResult? =
                            layoutInfo.a(intDelta, !lazyListState.b)

                        // Both results must be non-null for the first branch; a null from c's a()
                        // sends this step to the else branch.
                        if (scrollApplied != null && lazyListState.c != null) {
                            val laneform = lazyListState.c!!
                            val laneSet = laneform.a(intDelta, true)

                            if (laneSet != null) {
                                lazyListState.c = laneSet
                            } else {
                                scrollApplied = null
                            }
                        }

                        if (scrollApplied != null) {
                            lazyListState.f(scrollApplied, lazyListState.b, true)
                            lazyListState.v.value = Unit
                            // scrolledBy is how far h moved during the calls above, measured from
                            // the value saved before them.
                            val scrolledBy =
                                preScrollToBeConsumed - lazyListState.h
                            lazyListState.h(scrolledBy, scrollApplied)
                        } else {
                            val node: Remeasurement? = lazyListState.k
                            if (node != null) {
                                (node as LayoutNode).l()
                            }

                            val measuredData = lazyListState.g()
                            val scrolledBy =
                                preScrollToBeConsumed - lazyListState.h
                            lazyListState.h(scrolledBy, measuredData)
                        }
                    }

                    // A leftover above 0.5 is taken off the consumed amount and h is reset, e.g.
                    // consumed -10 with h -3 reports -7.
                    if (!(abs(lazyListState.h) <= 0.5f)) {
                        val scrollConsumed = consumedScroll - lazyListState.h
                        lazyListState.h = 0f
                        consumedScroll = scrollConsumed
                    }
                }

                return -consumedScroll
            }
        }
    }
}
