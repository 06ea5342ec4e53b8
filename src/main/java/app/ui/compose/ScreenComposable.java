/*
 * Packages a composable call together with its arguments so it can run later as a Function2 that
 * takes a Composer and a changed-flags value. invoke switches on kind, casts the stored fields to
 * the types the chosen layout expects, and calls that layout. Kind 4 draws the start settings, 5
 * the browse list and 7 the licenses layout. Every other kind, including the 3 and 6 that two
 * constructors hard-code, goes to the settings item branch. The constructors differ only in which
 * argument lands in which field, so the fields a caller fills must match the casts of the branch
 * its kind selects, or invoke throws ClassCastException.
 */
package app.ui.compose;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.window.PopupPositionProvider;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import ua.calralia.book_story.presentation.navigator.StackEvent;
import ua.calralia.book_story.ui.browse.BrowseListLayoutKt;
import ua.calralia.book_story.ui.licenses.LicensesLayoutKt;
import ua.calralia.book_story.ui.settings.SettingsLayoutItemKt;
import ua.calralia.book_story.ui.start.StartSettingsKt;

public final class ScreenComposable implements Function2 {
    /**
     * Branch selector, read once per invoke.
     */
    public final int kind;
    /**
     * Plays two roles. In kinds 5 and 7 it holds changed bits, which are OR-ed with 1 before
     * conversion. In kind 4 and the default branch it is passed as the leading argument of the
     * layout call, and constant flags are used instead.
     */
    public final int number;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * The lambda's expected type differs by branch: Function0 in kind 4 and the default branch,
     * Function4 in kind 5, and Function1 in kind 7.
     */
    public final Function function;

    /**
     * kind is taken from the last int argument and number from the first.
     */
    public ScreenComposable(int i, Object obj, Object obj2, Object obj3, Function0 composable, int i2, int i3) {
        this.kind = i3;
        this.number = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.function = composable;
    }

    public ScreenComposable(ComposableLambdaImpl content, Object first, Object second, Object third, int i) {
        this.kind = 3;
        this.function = content;
        this.first = first;
        this.second = second;
        this.third = third;
        this.number = i;
    }

    /**
     * Hard-codes kind 6 and stores the modifier in first, the popup provider in second and the
     * Function0 in third. invoke has no case 6, so such an instance runs the default branch and
     * its casts.
     */
    public ScreenComposable(PopupPositionProvider popupPositionProvider, Function0 function0, Modifier modifier, Function1 function1, int i) {
        this.kind = 6;
        this.second = popupPositionProvider;
        this.third = function0;
        this.first = modifier;
        this.function = function1;
        this.number = i;
    }

    public ScreenComposable(Object obj, Object obj2, Object obj3, Function function, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.function = function;
        this.number = i;
    }

    /**
     * Kind 5 layout: the lambda stored in function is later cast to Function4 and the one stored
     * in third to Function3, matching case 5.
     */
    public ScreenComposable(List list, LazyListState lazyListState, ComposableLambdaImpl composableLambdaImpl, ComposableLambdaImpl composableLambdaImpl2, int i) {
        this.kind = 5;
        this.first = list;
        this.second = lazyListState;
        this.function = composableLambdaImpl;
        this.third = composableLambdaImpl2;
        this.number = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 4:
                StackEvent stackEvent = (StackEvent) this.first;
                List list = (List) this.second;
                Function1 function12 = (Function1) this.third;
                Function0 function02 = (Function0) this.function;
                Composer composer5 = (Composer) composerArg;
                // The flags here are the constant 1 converted, not derived from number. number
                // instead becomes StartSettings' leading argument.
                int startFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                StartSettingsKt.StartSettings(this.number, stackEvent, list, function12, function02, composer5, startFlags);
                return Unit.INSTANCE;
            case 5:
                List list2 = (List) this.first;
                LazyListState lazyListState = (LazyListState) this.second;
                ComposableLambdaImpl composableLambdaImpl3 = (ComposableLambdaImpl) this.function;
                ComposableLambdaImpl composableLambdaImpl4 = (ComposableLambdaImpl) this.third;
                Composer composer6 = (Composer) composerArg;
                // OR-ing with 1 sets bit 0 before conversion. For example, number 6 becomes 7,
                // while an odd number passes through unchanged.
                BrowseListLayoutKt.BrowseListLayout(list2, lazyListState, (Function4) composableLambdaImpl3, (Function3) composableLambdaImpl4, composer6, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            case 7:
                List list3 = (List) this.first;
                PaddingValues paddingValues = (PaddingValues) this.second;
                LazyListState lazyListState2 = (LazyListState) this.third;
                Function1 function14 = (Function1) this.function;
                Composer composer8 = (Composer) composerArg;
                // Follows the same OR-with-1 rule as kind 5. The argument order list, padding,
                // state, callback matches the fields first, second, third, then function.
                LicensesLayoutKt.LicensesLayout(list3, paddingValues, lazyListState2, function14, composer8, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            default:
                ImageVector imageVector = (ImageVector) this.first;
                String str = (String) this.second;
                String str2 = (String) this.third;
                Function0 function04 = (Function0) this.function;
                Composer composer9 = (Composer) composerArg;
                // Converts the constant 7 (bits 0 to 2 set) for the flags, and number supplies
                // SettingsLayoutItem's first argument. A null second or third field passes through
                // the String cast as null.
                int itemFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                SettingsLayoutItemKt.SettingsLayoutItem(this.number, imageVector, str, str2, function04, composer9, itemFlags);
                return Unit.INSTANCE;
        }
    }
}
