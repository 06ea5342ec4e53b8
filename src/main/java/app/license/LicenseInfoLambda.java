/*
 * Composable-lambda holder for the license detail screen. It captures a Library, a top app bar
 * scroll behavior, a lazy list state and two Function1 callbacks, and on invocation forwards them
 * with the composer. Kind 0 calls LicenseInfoContent and any other kind calls LicenseInfoScaffold,
 * both with the same arguments in the same order.
 */
package app.license;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.mikepenz.aboutlibraries.entity.Library;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ua.calralia.book_story.ui.license_info.LicenseInfoContentKt;
import ua.calralia.book_story.ui.license_info.LicenseInfoScaffoldKt;

public final class LicenseInfoLambda implements Function2 {

    public final int kind;

    public final Library library;
    public final LazyListState listState;
    public final TopAppBarScrollBehavior scrollBehavior;
    public final Function1 onSelect;
    public final Function1 onBack;

    /**
     * The last int becomes kind; 0 chooses the content call and any other value the scaffold call.
     */
    public LicenseInfoLambda(Library library, TopAppBarScrollBehavior topAppBarScrollBehavior, LazyListState lazyListState, Function1 function1, Function1 function12, int i, int i2) {
        this.kind = i2;
        this.library = library;
        this.scrollBehavior = topAppBarScrollBehavior;
        this.listState = lazyListState;
        this.onSelect = function1;
        this.onBack = function12;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        switch (this.kind) {
            case 0:
                // The changed value is always built from the constant 1; the incoming one is not read.
                int a = RecomposeScopeImplKt.updateChangedFlags(1);
                LicenseInfoContentKt.LicenseInfoContent(this.library, this.scrollBehavior, this.listState, this.onSelect, this.onBack, (Composer) composer, a);
                return Unit.INSTANCE;
            default:
                // Same arguments as kind 0, only the target composable differs, so a change to one
                // call's parameter list has to be mirrored in the other branch.
                int a2 = RecomposeScopeImplKt.updateChangedFlags(1);
                LicenseInfoScaffoldKt.LicenseInfoScaffold(this.library, this.scrollBehavior, this.listState, this.onSelect, this.onBack, (Composer) composer, a2);
                return Unit.INSTANCE;
        }
    }
}
