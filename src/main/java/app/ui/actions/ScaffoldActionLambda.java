/*
 * Wraps a Function0 so that invoke runs it and returns Unit whatever kind holds. Cases 8 and 20
 * and the default branch all make the same call.
 */
package app.ui.actions;

import androidx.compose.runtime.MutableState;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class ScaffoldActionLambda implements Function0 {
    public final int kind;

    public final Function0 action;

    public ScaffoldActionLambda(int i, Function0 function0) {
        this.kind = i;
        // A null action is not checked here, so it would only fail with NullPointerException when
        // invoke runs.
        this.action = function0;
    }

    // The state argument is not used; this form always runs kind 20.
    public ScaffoldActionLambda(Function0 function0, MutableState state) {
        this.kind = 20;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 8:
                // The action's own return value is discarded, so callers only ever see Unit.
                this.action.invoke();
                return Unit.INSTANCE;
            case 20:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
