/*
 * Serves as a lazy-list item content lambda whose kind, fixed at construction, picks one About
 * row. Each row reads its string resources, gets a click action remembered in the Composer for the
 * shared onClick with a fixed index, and passes both to AboutItem. The fallback case draws
 * AboutBadges with onClick itself.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.about

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import ua.calralia.book_story.R
import ua.calralia.book_story.ui.about.AboutBadges
import ua.calralia.book_story.ui.about.AboutItem
import ua.calralia.book_story.ui.common.helpers.compose

class AboutItemsBuilder(
    val onClick: (Int) -> Unit,
    val kind: Int
) : (LazyItemScope, Composer, Int) -> Unit {

    /**
     * Kinds map to click indices as 0→0, 1→1, 2→6, 3→4, 4→5, 5→3, 6→2, so indices 0 to 6 are each
     * used once; a new row must pick its index with this table in mind.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, i: Int) {

        // kind 0 to 6 each build one row and any other kind builds the badges; the onClick index per row
        // does not follow kind, e.g. kind 2 passes 6.
        when (kind) {

            0 -> {
                // When shouldExecute returns false, the group is skipped and the row body does not run.
                if (composer.shouldExecute((i and 0x11) != 16, i and 1)) {
                    composer.compose(0) {
                    val title = stringResource(R.string.app_version)
                    // The version suffix is a literal appended after the app name, so it is not
                    // localised and has to be edited here.
                    val subtitle = stringResource(R.string.app_name) + " v0.3.0-magazine"
                    val action = rememberClickAction(composer, 0)
                    AboutItem(title = title, description = subtitle, onClick = action)
                    }
                } else {
                    // Skipping leaves the row composed last time in place, so it keeps its earlier
                    // title and action.
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                if (composer.shouldExecute((i and 0x11) != 16, i and 1)) {
                    composer.compose(0) {
                    val title = stringResource(R.string.report_bug)
                    val action = rememberClickAction(composer, 1)
                    AboutItem(title = title, description = null, onClick = action)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                if (composer.shouldExecute((i and 0x11) != 16, i and 1)) {
                    composer.compose(0) {
                    val title = stringResource(R.string.contribute)
                    val action = rememberClickAction(composer, 6)
                    AboutItem(title = title, description = null, onClick = action)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                if (composer.shouldExecute((i and 0x11) != 16, i and 1)) {
                    composer.compose(0) {
                    val title = stringResource(R.string.licenses_screen)
                    val action = rememberClickAction(composer, 4)
                    AboutItem(title = title, description = null, onClick = action)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            4 -> {
                if (composer.shouldExecute((i and 0x11) != 16, i and 1)) {
                    composer.compose(0) {
                    val title = stringResource(R.string.credits_screen)
                    val action = rememberClickAction(composer, 5)
                    AboutItem(title = title, description = null, onClick = action)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            5 -> {
                if (composer.shouldExecute((i and 0x11) != 16, i and 1)) {
                    composer.compose(0) {
                    val title = stringResource(R.string.help_translate)
                    val action = rememberClickAction(composer, 3)
                    AboutItem(title = title, description = null, onClick = action)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            6 -> {
                if (composer.shouldExecute((i and 0x11) != 16, i and 1)) {
                    composer.compose(0) {
                    val title = stringResource(R.string.support_project)
                    val action = rememberClickAction(composer, 2)
                    AboutItem(title = title, description = null, onClick = action)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if (composer.shouldExecute((i and 0x11) != 16, i and 1)) {
                    composer.compose(0) {
                    // The badges get onClick directly, so no per-index action is remembered for
                    // this case.
                    AboutBadges(onClick)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    /** Remembers the click action for [index], recreating it when [onClick] changes. */
    private fun rememberClickAction(composer: Composer, index: Int): () -> Unit {
        // changed is called before rememberedValue on every pass, which keeps Compose's positional
        // slot reads in the same order; swapping or making either call conditional would pair
        // values with the wrong slots.
        val changed = composer.changed(onClick)
        var action = composer.rememberedValue()
        // A new AboutClickAction is stored when onClick changed or when nothing is remembered
        // yet, such as on first composition.
        if (changed || action === Composer.Empty) {
            action = AboutClickAction(onClick, index)
            // The stored object comes back from rememberedValue on later compositions for as long
            // as onClick compares equal.
            composer.updateRememberedValue(action)
        }
        // The slot only ever receives an AboutClickAction, so this cast holds only if
        // AboutClickAction is a () -> Unit; otherwise it throws ClassCastException here.
        @Suppress("UNCHECKED_CAST")
        return action as () -> Unit
    }
}
