/*
 * Turns a captured Function0 into a two-argument Compose lambda that draws one navigator,
 * start-screen or browse-scan composable, chosen by kind. The kinds use two call forms. Kinds 0,
 * 4, 5, 7, 8 and 11 ignore changedArg and pass the mask from updateChangedFlags(1). Every other
 * kind unboxes changedArg as an Integer and asks the Composer whether to run the body or skip the
 * group. Only the second form needs changedArg to be an Integer. The composables differ, but each
 * of them receives the same stored action. Every path returns Unit.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ua.calralia.book_story.ui.navigator.NavigatorBackIconButtonKt;
import ua.calralia.book_story.ui.navigator.NavigatorIconButtonKt;
import ua.calralia.book_story.ui.settings.browse.scan.components.BrowseScanOptionKt;
import ua.calralia.book_story.ui.start.StartDoneBottomBarKt;
import ua.calralia.book_story.ui.start.StartDoneKt;
import ua.calralia.book_story.ui.start.StartDoneScaffoldKt;
import ua.calralia.book_story.ui.start.StartSettingsBottomBarKt;

public final class ScreenContentLambda implements Function2 {
    /**
     * Kinds 1, 2, 3, 10, 12 and 13, plus any unlisted value, all draw the same back button.
     */
    public final int kind;

    public final Function0 action;

    public ScreenContentLambda(int i, Function0 function0) {
        this.kind = i;
        this.action = function0;
    }

    /**
     * In this form the third argument becomes kind.
     */
    public ScreenContentLambda(Function0 function0, int i, int i2) {
        this.kind = i2;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            // changedArg is not read, so it can be null or any object here.
            case 0:
                Composer composer = (Composer) composerArg;
                BrowseScanOptionKt.BrowseScanOptionButton(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1: {
                // Unboxing throws if changedArg is null or not an Integer.
                int intValue = ((Integer) changedArg).intValue();
                Composer composerImpl = ((Composer) composerArg);
                // The low two bits decide the first argument. A changed value of 2 gives (2 & 3)
                // == 2, so the call is shouldExecute(false, 0) and the composer may skip. A value
                // of 0 gives shouldExecute(true, 0), and a value of 3 gives shouldExecute(true,
                // 1), so the button is drawn.
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The first argument is the fixed value false. A changed mask of 0 gives the
                    // callee no hint, so it compares its parameters itself.
                    NavigatorBackIconButtonKt.NavigatorBackIconButton(false, this.action, composerImpl, 0);
                } else {
                    // When shouldExecute returns false, the group's earlier output is reused, so
                    // the button stays as last drawn.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                int intValue = ((Integer) changedArg).intValue();
                Composer composerImpl = ((Composer) composerArg);
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    NavigatorBackIconButtonKt.NavigatorBackIconButton(false, this.action, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                int intValue = ((Integer) changedArg).intValue();
                Composer composerImpl = ((Composer) composerArg);
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    NavigatorBackIconButtonKt.NavigatorBackIconButton(false, this.action, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Same form as kind 0, but it draws the start-done bottom bar.
            case 4:
                Composer composer2 = (Composer) composerArg;
                StartDoneBottomBarKt.StartDoneBottomBar(this.action, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 5:
                Composer composer3 = (Composer) composerArg;
                StartDoneKt.StartDone(this.action, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Draws the same bottom bar as kind 4, but behind the shouldExecute check and with a
            // mask of 0.
            case 6: {
                int intValue = ((Integer) changedArg).intValue();
                Composer composerImpl = ((Composer) composerArg);
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    StartDoneBottomBarKt.StartDoneBottomBar(this.action, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7:
                Composer composer4 = (Composer) composerArg;
                StartDoneScaffoldKt.StartDoneScaffold(this.action, composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 8:
                Composer composer5 = (Composer) composerArg;
                StartSettingsBottomBarKt.StartSettingsBottomBar(this.action, composer5, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Pairs with kind 8 in the same way that kind 6 pairs with kind 4.
            case 9: {
                int intValue = ((Integer) changedArg).intValue();
                Composer composerImpl = ((Composer) composerArg);
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    StartSettingsBottomBarKt.StartSettingsBottomBar(this.action, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                int intValue = ((Integer) changedArg).intValue();
                Composer composerImpl = ((Composer) composerArg);
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    NavigatorBackIconButtonKt.NavigatorBackIconButton(false, this.action, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11:
                Composer composer6 = (Composer) composerArg;
                // NavigatorIconButton is drawn only by this kind, whereas the back button is
                // shared by many kinds.
                NavigatorIconButtonKt.NavigatorIconButton(this.action, composer6, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 12: {
                int intValue = ((Integer) changedArg).intValue();
                Composer composerImpl = ((Composer) composerArg);
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    NavigatorBackIconButtonKt.NavigatorBackIconButton(false, this.action, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                int intValue = ((Integer) changedArg).intValue();
                Composer composerImpl = ((Composer) composerArg);
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    NavigatorBackIconButtonKt.NavigatorBackIconButton(false, this.action, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Any kind outside 0 to 13, negatives included, ends up here and draws the back
            // button.
            default: {
                int intValue = ((Integer) changedArg).intValue();
                Composer composerImpl = ((Composer) composerArg);
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    NavigatorBackIconButtonKt.NavigatorBackIconButton(false, this.action, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
