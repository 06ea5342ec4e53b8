/*
 * Composable-lambda holder for the license list screen. It captures a scroll behavior, the list of
 * libraries, a lazy list state, a Function1 click callback and a Function0 back callback, and on
 * invocation forwards them with the composer. Kind 0 calls LicensesContent and any other kind
 * calls LicensesScaffold, both with identical arguments in identical order.
 */
package app.licenses;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ua.calralia.book_story.ui.licenses.LicensesContentKt;
import ua.calralia.book_story.ui.licenses.LicensesScaffoldKt;

public final class LicensesLambda implements Function2 {

    public final int kind;

    public final LazyListState listState;
    public final TopAppBarScrollBehavior scrollBehavior;
    public final List libraries;
    public final Function1 onLicenseClick;
    public final Function0 onBack;

    /**
     * The last int becomes kind; 0 chooses the content call and any other value the scaffold call.
     */
    public LicensesLambda(TopAppBarScrollBehavior topAppBarScrollBehavior, List list, LazyListState lazyListState, Function1 function1, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.scrollBehavior = topAppBarScrollBehavior;
        this.libraries = list;
        this.listState = lazyListState;
        this.onLicenseClick = function1;
        this.onBack = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        switch (this.kind) {
            case 0:
                // The changed value is always built from the constant 1; the incoming one is not read.
                int a = RecomposeScopeImplKt.updateChangedFlags(1);
                LicensesContentKt.LicensesContent(this.scrollBehavior, this.libraries, this.listState, this.onLicenseClick, this.onBack, (Composer) composer, a);
                return Unit.INSTANCE;
            default:
                // Same arguments as kind 0, only the target composable differs, so a change to one
                // call's parameter list has to be mirrored in the other branch.
                int a2 = RecomposeScopeImplKt.updateChangedFlags(1);
                LicensesScaffoldKt.LicensesScaffold(this.scrollBehavior, this.libraries, this.listState, this.onLicenseClick, this.onBack, (Composer) composer, a2);
                return Unit.INSTANCE;
        }
    }
}
