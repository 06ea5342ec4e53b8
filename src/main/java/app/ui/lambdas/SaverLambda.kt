/*
 * Runs one of four composable bodies chosen by kind, treating the first argument as the Composer
 * and, for kinds 20 and 25, the second as an Int of flags. Those two kinds may skip their group,
 * while kind 28 and every other value always compose a bar.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.lambdas

import androidx.compose.runtime.Composer
import ua.calralia.book_story.R
import ua.calralia.book_story.ui.common.helpers.compose
import ua.calralia.book_story.ui.common.components.common.StyledText
import androidx.compose.ui.res.stringResource
import ua.calralia.book_story.ui.magazine.MagazineFooterBar
import ua.calralia.book_story.ui.magazine.MagazineHeaderBar

internal class SaverLambda(private val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Discards its first argument and keeps only kind.
     */
    constructor(ignored: Int, kind: Int) : this(kind)

    override fun invoke(a: Any?, b: Any?): Any? = when (kind) {
        20 -> (a as Composer).let {
            // With flags 2 the low two bits equal 2, so the first argument to shouldExecute is
            // false and the group may be skipped. With flags 3 that argument is true.
            val flags = b as Int
            // Emits the content only when it has to run, otherwise skips the group
            if (it.shouldExecute((flags and 3) != 2, flags and 1)) {
                it.compose(0) { StyledText(stringResource(R.string.credits_screen)) }
            } else {
                it.skipToGroupEnd()
            }
            Unit
        }
        25 -> (a as Composer).let {
            val flags = b as Int
            if (it.shouldExecute((flags and 3) != 2, flags and 1)) {
                it.compose(0) { StyledText(stringResource(R.string.licenses_screen)) }
            } else {
                it.skipToGroupEnd()
            }
            Unit
        }
        28 -> (a as Composer).let {
            it.compose(1) { MagazineFooterBar() }
            Unit
        }
        else -> (a as Composer).let {
            it.compose(1) { MagazineHeaderBar() }
            Unit
        }
    }
}
