@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectScope
import ua.calralia.book_story.presentation.licenses.LicensesScreen

class LazyListDragHandler(
    val lazyListState: LazyListState,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(argument: Any?): Any? {
        // kind 0 returns the dispose handle built from lazyListState; any other kind treats the argument
        // as a Float drag delta.
        when (kind) {
            0 -> {
                // Keeps where the list stood, so Licenses reopens there.
                return (argument as DisposableEffectScope).onDispose {
                    LicensesScreen.listIndex = lazyListState.firstVisibleItemIndex
                    LicensesScreen.listOffset = lazyListState.firstVisibleItemScrollOffset
                }
            }

            else -> {
                // LazyListState's own scroll step (this branch is that library code): the delta is
                // negated there and again on return, so the caller gets the consumed amount in
                // its own sign.
                val distance = argument as Float
                return -lazyListState.onScroll(-distance)
            }
        }
    }
}
