/*
 * Serves as a composable content lambda: it notes whether the padding changed, then either
 * composes AboutLayout with that padding, the held list state and the three click callbacks, or
 * skips the group.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.about

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import ua.calralia.book_story.ui.about.AboutLayout
import ua.calralia.book_story.ui.common.helpers.compose

class AboutContentLayout(
    val lazyListState: LazyListState,
    val onClick1: (Int) -> Unit,
    val onClick2: (Int) -> Unit,
    val onClick3: (Int) -> Unit
) : (PaddingValues, Composer, Int) -> Unit {

    override fun invoke(paddingValues: PaddingValues, composer: Composer, i: Int) {
        var changed = i
        // When bits 1 and 2 of i are both clear, they are set to 4 if paddingValues changed,
        // otherwise to 2.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(paddingValues)) 4 else 2)
        }
        // For example, i = 0 with unchanged padding gives changed = 2, and 2 and 0x13 is 2, not
        // 18, so the first argument is true; it is false only when the masked bits equal exactly
        // 18.
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            composer.compose(0) {
            AboutLayout(
                paddingValues,
                lazyListState,
                onClick1,
                onClick2,
                onClick3
            )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
