/*
 * Runs one of two callbacks, chosen by a flag fixed at construction, and returns Unit.
 */
package app.ui.library;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LibraryToggleAction implements Function0 {
    public final int variant;
    public final boolean condition;
    public final Function1 onTrue;
    public final Function0 onFalse;

    /**
     * condition is a final copy taken here, so a later change in the caller's state is not seen by
     * this action; a new instance is needed to follow it.
     */
    public LibraryToggleAction(boolean condition, Function1 onTrue, Function0 onFalse, int variant) {
        this.variant = variant;
        this.condition = condition;
        this.onTrue = onTrue;
        this.onFalse = onFalse;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                if (condition) {
                    // onTrue always receives null as its argument, and both switch branches behave
                    // the same whatever variant holds.
                    onTrue.invoke(null);
                } else {
                    onFalse.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (condition) {
                    onTrue.invoke(null);
                } else {
                    onFalse.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
