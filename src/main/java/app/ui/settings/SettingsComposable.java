/*
 * Supplies pieces of settings content as two-argument Compose lambdas, with the kind value picking
 * the piece. Some branches return a localized title read from string resources, and others draw
 * one option composable or a styled heading and return Unit. Every branch casts the first argument
 * to the Composer, and only the heading branches read the second argument as a changed-flags
 * integer. Any kind without its own case, such as 4 or 8 to 23, draws the library title-position
 * option.
 */
package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ua.calralia.book_story.R;
import ua.calralia.book_story.ui.common.components.common.StyledTextKt;
import ua.calralia.book_story.ui.settings.browse.scan.components.BrowseScanOptionKt;
import ua.calralia.book_story.ui.settings.browse.scan.components.BrowseScanOptionNoteKt;
import ua.calralia.book_story.ui.settings.general.components.AppLanguageOptionKt;
import ua.calralia.book_story.ui.settings.general.components.DoublePressExitOptionKt;
import ua.calralia.book_story.ui.settings.library.display.components.LibraryGridSizeOptionKt;
import ua.calralia.book_story.ui.settings.library.display.components.LibraryLayoutOptionKt;
import ua.calralia.book_story.ui.settings.library.display.components.LibraryShowProgressOptionKt;
import ua.calralia.book_story.ui.settings.library.display.components.LibraryTitlePositionOptionKt;

public final class SettingsComposable implements Function2 {
    public final int kind;

    public SettingsComposable(int kind) {
        this.kind = kind;
    }

    /**
     * The first argument is not stored, so this constructor behaves like the one-argument one.
     */
    public SettingsComposable(int ignored, int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) first;
                // The start and end calls must stay paired around the resource read to keep the
                // composer's groups balanced, and the number is this group's key.
                composer.startReplaceGroup(-1888990796);
                String text = StringResources_androidKt.stringResource(R.string.scan, composer, 0);
                composer.endReplaceGroup();
                return text;
            }
            case 1: {
                Composer composer = (Composer) first;
                // The option gets no state from the caller, only the Composer and the flags value
                // that updateChangedFlags returns.
                BrowseScanOptionKt.BrowseScanOption(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) first;
                BrowseScanOptionNoteKt.BrowseScanOptionNote(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) first;
                // This follows the scan-title pattern with its own group key.
                composer.startReplaceGroup(-1948241321);
                String text = StringResources_androidKt.stringResource(R.string.sort, composer, 0);
                composer.endReplaceGroup();
                return text;
            }
            case 5: {
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                // The low two bits of the flags decide whether this work may be skipped: bits
                // equal to 2 give false (for example flags 2 or 6), while bits 0, 1 or 3 give
                // true.
                boolean notSkipped = (intValue & 3) != 2;
                // When shouldExecute returns false, skipToGroupEnd keeps what the previous
                // composition drew instead of drawing the heading again.
                if (composer.shouldExecute(notSkipped, intValue & 1)) {
                    // The resource text is the only value chosen here, and the other arguments are
                    // passed as null or zero.
                    StyledTextKt.StyledText(StringResources_androidKt.stringResource(R.string.general_settings, composer, 0), null, null, 0, 0, 0, composer, 0, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) first;
                AppLanguageOptionKt.AppLanguageOption(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) first;
                DoublePressExitOptionKt.DoublePressExitOption(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                // This is the same skip check as the general-settings heading.
                boolean notSkipped = (intValue & 3) != 2;
                if (composer.shouldExecute(notSkipped, intValue & 1)) {
                    StyledTextKt.StyledText(StringResources_androidKt.stringResource(R.string.library_settings, composer, 0), null, null, 0, 0, 0, composer, 0, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                Composer composer = (Composer) first;
                composer.startReplaceGroup(857849122);
                String text = StringResources_androidKt.stringResource(R.string.display, composer, 0);
                composer.endReplaceGroup();
                return text;
            }
            case 26: {
                Composer composer = (Composer) first;
                // Each option branch from here on passes the same flags value, so all of them are
                // called in the same way.
                LibraryGridSizeOptionKt.LibraryGridSizeOption(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer) first;
                LibraryLayoutOptionKt.LibraryLayoutOption(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 28: {
                Composer composer = (Composer) first;
                LibraryShowProgressOptionKt.LibraryShowProgressOption(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) first;
                // This branch runs for kind 29 and for every kind that has no case of its own.
                LibraryTitlePositionOptionKt.LibraryTitlePositionOption(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
