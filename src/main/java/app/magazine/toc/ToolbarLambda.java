/*
 * Composable-lambda holder shared by three calls, keeping their arguments in loosely typed fields
 * and casting them back on invocation. Kind 0 draws MagazineFooterBar and kind 1 draws
 * MagazineHeaderBar from three Function0 callbacks, two flags, a String and a modifier. Any other
 * kind draws BasicTooltipBox from a position provider, two composable lambdas and a tooltip state.
 * The first constructor serves the bars; the second always sets kind 2 for the tooltip. Each
 * branch sets bit 1 in changed before updateChangedFlags and passes changedSecond on unchanged.
 */
package app.magazine.toc;

import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ua.calralia.book_story.ui.magazine.MagazineFooterBarKt;
import ua.calralia.book_story.ui.magazine.MagazineHeaderBarKt;

public final class ToolbarLambda implements Function2 {

    /**
     * The last int is the kind and must be 0 or 1 here, because any other value reaches the
     * tooltip branch, which would cast these Function0 callbacks and the String to tooltip types
     * and fail.
     */
    public ToolbarLambda(Function0 function0, Function0 function02, Function0 function03, boolean z, boolean z2, String str, Modifier modifier, int i, int i2, int i3) {
        this.kind = i3;
        this.first = function0;
        this.second = function02;
        this.third = function03;
        this.flag1 = z;
        this.flag2 = z2;
        this.label = str;
        this.modifier = modifier;
        this.changed = i;
        this.changedSecond = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        switch (this.kind) {
            case 0:
                Function0 function0 = (Function0) this.first;
                Function0 function02 = (Function0) this.second;
                Function0 function03 = (Function0) this.third;
                String str = (String) this.label;
                // Bit 1 is forced on before updateChangedFlags; a changed of 6, for example,
                // becomes 7.
                int i = this.changed | 1;
                int a = RecomposeScopeImplKt.updateChangedFlags(i);
                MagazineFooterBarKt.MagazineFooterBar(function0, function02, function03, this.flag1, this.flag2, str, this.modifier, (Composer) composer, a, this.changedSecond);
                return Unit.INSTANCE;
            case 1:
                Function0 function04 = (Function0) this.first;
                Function0 function05 = (Function0) this.second;
                Function0 function06 = (Function0) this.third;
                String str2 = (String) this.label;
                int i3 = this.changed | 1;
                int a2 = RecomposeScopeImplKt.updateChangedFlags(i3);
                // The header call takes its arguments in the same order as the footer call, so
                // these two branches differ only in the target composable.
                MagazineHeaderBarKt.MagazineHeaderBar(function04, function05, function06, this.flag1, this.flag2, str2, this.modifier, (Composer) composer, a2, this.changedSecond);
                return Unit.INSTANCE;
            default:
                PopupPositionProvider popupPositionProvider = (PopupPositionProvider) this.first;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.second;
                TooltipState tooltipState = (TooltipState) this.third;
                ComposableLambdaImpl composableLambdaImpl2 = (ComposableLambdaImpl) this.label;
                int i5 = this.changed | 1;
                int a3 = RecomposeScopeImplKt.updateChangedFlags(i5);
                // The tooltip call gets modifier in fourth place, a literal null fifth, flag1 and
                // flag2 sixth and seventh, a literal false eighth, and label cast to Function2
                // ninth.
                BasicTooltipKt.BasicTooltipBox(popupPositionProvider, (Function2) composableLambdaImpl, tooltipState, this.modifier, null, this.flag1, this.flag2, false, (Function2) composableLambdaImpl2, (Composer) composer, a3, this.changedSecond);
                return Unit.INSTANCE;
        }
    }

    /**
     * Tooltip form: label holds a ComposableLambdaImpl here, not a String, and third holds a
     * TooltipState.
     */
    public ToolbarLambda(PopupPositionProvider popupPositionProvider, ComposableLambdaImpl composableLambdaImpl, TooltipState tooltipState, Modifier modifier, boolean z, boolean z2, ComposableLambdaImpl composableLambdaImpl2, int i, int i2) {
        this.kind = 2;
        this.first = popupPositionProvider;
        this.second = composableLambdaImpl;
        this.third = tooltipState;
        this.modifier = modifier;
        this.flag1 = z;
        this.flag2 = z2;
        this.label = composableLambdaImpl2;
        this.changed = i;
        this.changedSecond = i2;
    }

    public final int changed;
    public final int changedSecond;
    public final int kind;
    /**
     * label and third hold different types depending on kind, so either field can only be read
     * with the cast its own branch uses.
     */
    public final Object label;
    public final Object first;
    /**
     * second is typed Function so that it can hold either a Function0 or a ComposableLambdaImpl.
     */
    public final Function second;
    public final Object third;

    public final boolean flag1;

    public final boolean flag2;

    public final Modifier modifier;
}
