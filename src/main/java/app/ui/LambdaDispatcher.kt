/*
 * Runs one of twenty bodies each time the object is called with two arguments, and the index fixed
 * at construction picks the body. Several branches read the first argument as a Composer and the
 * second as an Int of change flags. They then either emit a screen title, the crash screen content
 * or the themed crash screen, or they skip the group. Branches 4 to 12 emit a single sync settings
 * option without reading the flags. The other branches return a string resource, pass an argument
 * straight through, or map a StackEvent to a navigation ContentTransform. The index is the only
 * state and is a val, so one instance always runs the same branch.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui

import android.content.res.Configuration

import androidx.compose.animation.ContentTransform
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalConfiguration


import kotlin.NoWhenBranchMatchedException


import ua.calralia.book_story.R
import ua.calralia.book_story.presentation.crash.crashScreenContent
import ua.calralia.book_story.presentation.crash.CrashScreen
import ua.calralia.book_story.presentation.navigator.StackEvent
import ua.calralia.book_story.ui.common.components.common.StyledText
import ua.calralia.book_story.ui.common.helpers.compose
import androidx.compose.ui.res.stringResource
import ua.calralia.book_story.ui.settings.sync.components.CredentialsExportOption
import ua.calralia.book_story.ui.settings.sync.components.CredentialsImportOption
import ua.calralia.book_story.ui.settings.sync.components.SyncEnabledOption
import ua.calralia.book_story.ui.settings.sync.components.SyncIntervalOption
import ua.calralia.book_story.ui.settings.sync.components.SyncPasswordOption
import ua.calralia.book_story.ui.settings.sync.components.SyncShareLinkOption
import ua.calralia.book_story.ui.settings.sync.components.SyncUrlOption
import ua.calralia.book_story.ui.settings.sync.components.SyncUsernameOption
import ua.calralia.book_story.ui.theme.AppTheme
import ua.calralia.book_story.ui.theme.Transitions
import ua.calralia.book_story.ui.theme.model.Theme
import ua.calralia.book_story.ui.theme.model.ThemeContrast

// Shared body of several two-argument lambdas; the index selects which one runs.
class LambdaDispatcher(val index: Int) :
        (Any?, Any?) -> Any? {

    /**
     * The first argument is discarded; only index chooses the branch.
     */
    constructor(ignored: Int, index: Int) : this(index)

    /**
     * Each branch casts its arguments to the types it expects, so a wrong argument type for the
     * chosen index throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any index outside 0 to 19 falls to the else branch and throws
        // NoWhenBranchMatchedException, so callers must construct the dispatcher with one of the
        // listed values.
        when (index) {
            0 -> {
                val composer = p1 as Composer
                // Branch 0 ignores p2 and, unlike the other Composer branches, returns what
                // compose yields for the sort label. That label is read inside a replace group,
                // which endReplaceGroup must close before the value is returned.
                composer.startReplaceGroup(-452832192)
                val text = composer.compose(0) { stringResource(R.string.sort) }
                composer.endReplaceGroup()
                return text
            }

            1 -> {
                val changed = p2 as Int
                val composer = p1 as Composer
                // The low two bits of changed set the first argument of shouldExecute. With
                // changed = 2, 2 and 3 is 2, so the argument is false; with changed = 1 it is 1,
                // so the argument is true. The lowest bit, changed and 1, is passed as the second
                // argument. When shouldExecute returns false, skipToGroupEnd runs instead of the
                // body. Branches 2, 3, 15, 17, 18 and 19 use the same test.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.compose(0) { CrashScreen.Content() }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val changed = p2 as Int
                val composer = p1 as Composer
                // uiMode is masked with 0x30 and compared with 32, the night-yes value. A uiMode
                // of 0x21 gives 0x20 = 32 and a dark theme, while 0x11 gives 0x10 and a light one.
                // The theme is DYNAMIC with standard contrast and wraps crashScreenContent.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Dark theme when the configuration's night-mode bits are set
                    composer.compose(0) { AppTheme(
                        Theme.DYNAMIC,
                        ((LocalConfiguration.current as Configuration).uiMode and 0x30) == 32,
                        false, ThemeContrast.STANDARD, crashScreenContent
                    ) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                val changed = p2 as Int
                val composer = p1 as Composer
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.compose(0) { StyledText(stringResource(R.string.whoops_crash)) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Branches 4 to 12 ignore p2 and do no flag test. Each passes 1 to compose, emits one
            // sync settings option and returns Unit.
            4 -> {
                (p1 as Composer).compose(1) { CredentialsExportOption() }
                return Unit
            }

            5 -> {
                (p1 as Composer).compose(1) { CredentialsExportOption() }
                return Unit
            }

            6 -> {
                (p1 as Composer).compose(1) { CredentialsImportOption() }
                return Unit
            }

            7 -> {
                (p1 as Composer).compose(1) { SyncEnabledOption() }
                return Unit
            }

            8 -> {
                (p1 as Composer).compose(1) { SyncIntervalOption() }
                return Unit
            }

            9 -> {
                (p1 as Composer).compose(1) { SyncPasswordOption() }
                return Unit
            }

            10 -> {
                (p1 as Composer).compose(1) { SyncShareLinkOption() }
                return Unit
            }

            11 -> {
                (p1 as Composer).compose(1) { SyncUrlOption() }
                return Unit
            }

            12 -> {
                (p1 as Composer).compose(1) { SyncUsernameOption() }
                return Unit
            }

            13 -> {
                // The first argument is ignored and the second is returned as it is.
                return p2
            }

            14 -> {
                // p2 must be a StackEvent or the cast throws; p1 is never read in this branch.
                val event = p2 as StackEvent
                val transform: ContentTransform
                // transform is assigned in each listed case, so it is definitely set before the
                // return. DEFAULT pairs the forward enter and exit transitions, and POP pairs the
                // backward ones.
                when (event) {
                    StackEvent.DEFAULT -> transform = ContentTransform(Transitions.forwardEnter, Transitions.forwardExit)
                    StackEvent.POP -> transform = ContentTransform(Transitions.backwardEnter, Transitions.backwardExit)
                }
                return transform
            }

            15 -> {
                val changed = p2 as Int
                val composer = p1 as Composer
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.compose(0) { StyledText(stringResource(R.string.about_screen)) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            16 -> {
                // The second argument is ignored; the first must be an Int or the cast throws.
                return p1 as Int
            }

            17 -> {
                val changed = p2 as Int
                val composer = p1 as Composer
                // Branches 17 and 18 emit nothing. If the test passes they simply return Unit;
                // otherwise they skip to the group end first.
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            18 -> {
                val changed = p2 as Int
                val composer = p1 as Composer
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            19 -> {
                val changed = p2 as Int
                val composer = p1 as Composer
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Unlike the other title branches, this one passes 54 to compose and limits
                    // the browse title to one line.
                    composer.compose(54) { StyledText(stringResource(R.string.browse_screen), maxLines = 1) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
