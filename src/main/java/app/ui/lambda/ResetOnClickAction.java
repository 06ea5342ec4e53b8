/*
 * Click callback that can first set a shared boolean state to true and then runs a wrapped action.
 * ToggleIconButtonContent builds it with its checked flag as markTouched, kind 0 and the state
 * that decides whether the button stays enabled.
 */
package app.ui.lambda;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action that sets the state to true when the flag is set, then runs the action.
 */
public final class ResetOnClickAction implements Function0 {

    /**
     * Picks a branch in invoke; every value, including ones other than 0 and 1, leads to the same
     * steps.
     */
    public final int kind;
    public final boolean markTouched;
    public final Function0 action;
    public final MutableState state;

    /**
     * The argument order differs from the field order: kind comes last here.
     */
    public ResetOnClickAction(boolean markTouched, Function0 action, MutableState state, int kind) {
        this.kind = kind;
        this.markTouched = markTouched;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                if (markTouched) {
                    // The state is written before the action runs, so the action and any later
                    // reader already see true.
                    state.setValue(Boolean.TRUE);
                }
                action.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                if (markTouched) {
                    state.setValue(Boolean.TRUE);
                }
                // Runs whether or not markTouched is set; only the state write depends on the
                // flag.
                action.invoke();
                return Unit.INSTANCE;
            }
            default: {
                if (markTouched) {
                    state.setValue(Boolean.TRUE);
                }
                action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
