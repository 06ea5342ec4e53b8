/*
 * Dispatches a Compose callback on an integer kind fixed at construction. Each call casts the
 * first argument to a Composer and then does one of three things: calls one composable function,
 * draws a StyledText header from a string resource, or reads a string resource inside a replace
 * group and returns it. The header kinds read the second argument as changed flags and may skip
 * their body. The composable-call kinds ignore it and pass fixed flags. The only state is the
 * final kind, so one instance can be invoked again and again with the same behaviour.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


import ua.calralia.book_story.R;
import ua.calralia.book_story.ui.common.components.common.StyledTextKt;
import ua.calralia.book_story.ui.main.MainActivityKeyboardManagerKt;
import ua.calralia.book_story.ui.navigator.NavigatorBottomSheetKt;
import ua.calralia.book_story.ui.settings.appearance.theme_preferences.components.AbsoluteDarkOptionKt;
import ua.calralia.book_story.ui.settings.appearance.theme_preferences.components.AppThemeOptionKt;
import ua.calralia.book_story.ui.settings.appearance.theme_preferences.components.DarkThemeOptionKt;
import ua.calralia.book_story.ui.settings.appearance.theme_preferences.components.PureDarkOptionKt;
import ua.calralia.book_story.ui.settings.appearance.theme_preferences.components.ShowNavigationLabelsOptionKt;
import ua.calralia.book_story.ui.settings.appearance.theme_preferences.components.ThemeContrastOptionKt;
import ua.calralia.book_story.ui.settings.browse.display.components.BrowseGridSizeOptionKt;
import ua.calralia.book_story.ui.settings.browse.display.components.BrowseLayoutOptionKt;

/**
 * The expected argument types depend on kind, and a value of the wrong type throws
 * ClassCastException at the cast. Any kind above 21 takes the default branch.
 */
public final class ComposeLambda implements Function2 {
    /**
     * Picks the branch in invoke. It is final and set once, so an instance keeps the same
     * behaviour for its whole life.
     */
    public final int kind;

    /**
     * Only kind is stored, so two instances built with the same kind behave the same.
     */
    public ComposeLambda(int kind) {
        this.kind = kind;
    }

    /**
     * The first argument is ignored. Both constructors store only kind.
     */
    public ComposeLambda(int ignored, int kind) {
        this.kind = kind;
    }

    /**
     * In every branch the first argument must be a Composer. Only kinds 8, 9 and 18 read the
     * second argument, unboxing it as a Number, so elsewhere it can be any value. Kinds with no
     * case of their own fall into the default branch and return the filter string. These include
     * 0, 1, 3 to 6, 17 and negative values.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        boolean isVertical;
        switch (this.kind) {
            case 2: {
                Composer composer = (Composer) first;
                // The incoming int is ignored, and the callee always gets
                // RecomposeScopeImplKt.a(1). Kinds 7, 11 to 16, 20 and 21 do the same.
                MainActivityKeyboardManagerKt.MainActivityKeyboardManager(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) first;
                NavigatorBottomSheetKt.NavigatorBottomSheet(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) first;
                // A null second argument throws NullPointerException here, and a value that is not
                // a Number throws ClassCastException.
                int flags = ((Number) second).intValue();
                // Only bits 0 and 1 of flags are examined. The second argument is false only when
                // those bits read binary 10.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // This path runs when shouldExecute returns true. With flags 7, 7 & 3 is 3, so
                    // the first argument is true. With flags 6 it is 2, so the argument is false
                    // and the composer decides.
                    StyledTextKt.StyledText(StringResources_androidKt.stringResource(R.string.settings, composer, 0), null, null, 0, 0, 0, composer, 0, 62);
                } else {
                    // On the skip path the composer is told to jump past this group, so the header
                    // drawn earlier stays in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) first;
                int flags = ((Number) second).intValue();
                // Same skip test as kind 8; only the string resource differs.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    StyledTextKt.StyledText(StringResources_androidKt.stringResource(R.string.appearance_settings, composer, 0), null, null, 0, 0, 0, composer, 0, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) first;
                // The numeric-key call and the later r(false) bracket the lookup, so keep them
                // together. This kind returns the String rather than Unit, as do kind 19 and the
                // default.
                composer.startReplaceGroup(-621974839);
                // The lookup runs inside the group opened just above. The String is returned only
                // after endReplaceGroup, so start and end stay balanced even though this branch
                // draws no UI.
                String text = StringResources_androidKt.stringResource(R.string.theme_preferences, composer, 0);
                composer.endReplaceGroup();
                return text;
            }
            case 11: {
                Composer composer = (Composer) first;
                AbsoluteDarkOptionKt.AbsoluteDarkOption(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) first;
                AppThemeOptionKt.AppThemeOption(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) first;
                DarkThemeOptionKt.DarkThemeOption(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) first;
                PureDarkOptionKt.PureDarkOption(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) first;
                ShowNavigationLabelsOptionKt.ShowNavigationLabelsOption(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) first;
                ThemeContrastOptionKt.ThemeContrastOption(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) first;
                int flags = ((Number) second).intValue();
                // Kind 18 repeats the kind 8 skip test with the browse settings title.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    StyledTextKt.StyledText(StringResources_androidKt.stringResource(R.string.browse_settings, composer, 0), null, null, 0, 0, 0, composer, 0, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) first;
                // Kinds 10, 19 and the default each pass a different fixed group key, so each
                // string lookup has its own group.
                composer.startReplaceGroup(-50257551);
                String text = StringResources_androidKt.stringResource(R.string.display, composer, 0);
                composer.endReplaceGroup();
                return text;
            }
            case 20: {
                Composer composer = (Composer) first;
                // As in the other option kinds, the second argument is never read here.
                BrowseGridSizeOptionKt.BrowseGridSizeOption(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) first;
                BrowseLayoutOptionKt.BrowseLayoutOption(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Every kind without its own case lands here. Adding a case for such a kind changes
            // its result from the filter string to the new branch's result.
            default: {
                Composer composer = (Composer) first;
                composer.startReplaceGroup(881698981);
                String text = StringResources_androidKt.stringResource(R.string.filter, composer, 0);
                composer.endReplaceGroup();
                return text;
            }
        }
    }
}
