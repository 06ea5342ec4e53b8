/*
 * Holds a variant, two captured objects, a flag and a changed mask, and when invoked with a
 * Composer renders BrowseLayoutHeader with the captured text, flag and action. The three
 * constructors fill the same fields in different orders and record variants 0, 1 and 2. The switch
 * in invoke has only a default branch, so the variant never changes what runs. The second invoke
 * argument is ignored.
 */
package app.functions;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ua.calralia.book_story.ui.browse.BrowseLayoutHeaderKt;

public final class SelectionComposable implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    /**
     * Passed on as the second argument of BrowseLayoutHeader.
     */
    public final boolean flag;
    /**
     * Mask captured at construction; invoke sets bit 0 and passes it through updateChangedFlags,
     * so a stored 4 is passed on as updateChangedFlags(5).
     */
    public final int changed;

    public SelectionComposable(Modifier modifier, Function0 action, boolean flag, int changed) {
        this.variant = 0;
        this.first = modifier;
        this.second = action;
        this.flag = flag;
        this.changed = changed;
    }

    public SelectionComposable(String text, boolean flag, Function0 action, int changed) {
        this.variant = 2;
        this.first = text;
        this.flag = flag;
        this.second = action;
        this.changed = changed;
    }

    public SelectionComposable(boolean flag, ResolvedTextDirection resolvedTextDirection, TextFieldSelectionManager textFieldSelectionManager, int changed) {
        this.variant = 1;
        this.flag = flag;
        this.first = resolvedTextDirection;
        this.second = textFieldSelectionManager;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            default: {
                // first must hold a String and second a Function0 here, or these casts throw
                // ClassCastException.
                String text = (String) this.first;
                Function0 action = (Function0) this.second;
                Composer composer = (Composer) composerArg;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BrowseLayoutHeaderKt.BrowseLayoutHeader(text, this.flag, action, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
