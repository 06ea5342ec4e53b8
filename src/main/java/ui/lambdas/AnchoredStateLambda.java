/*
 * Reads values from an AnchoredDraggableState on demand, as a no-argument function whose result
 * depends on the mode fixed at construction. Mode 0 yields the value of l, falling back to a
 * computed value when that is null. Mode 1 yields d(), and any other mode yields d() paired with
 * the value of h.
 */
package ui.lambdas;

import androidx.compose.material3.internal.AnchoredDraggableState;
import androidx.compose.material3.internal.DraggableAnchors;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableStateImpl;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class AnchoredStateLambda implements Function0 {
    public final /* synthetic */ AnchoredDraggableState $state;
    public final int mode;

    public AnchoredStateLambda(AnchoredDraggableState anchoredDraggableState, int mode) {
        this.mode = mode;
        this.$state = anchoredDraggableState;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                AnchoredDraggableState state = this.$state;
                MutableState snapshotMutableStateImpl = state.l;
                MutableState anchorChangeHandler = state.g;
                Object value = ((SnapshotMutableStateImpl) snapshotMutableStateImpl).getValue();
                // A non-null value read from l is returned as is; only null leads to the fallback
                // below.
                if (value == null) {
                    float e = state.e();
                    // If e() is NaN, c is skipped and the value of g is returned directly;
                    // otherwise c receives e(), 0.0f and the value of g.
                    if (!Float.isNaN(e)) {
                        value = state.c(e, 0.0f, ((SnapshotMutableStateImpl) anchorChangeHandler).getValue());
                    } else {
                        value = ((SnapshotMutableStateImpl) anchorChangeHandler).getValue();
                    }
                }
                return value;
            }

            case 1: {
                AnchoredDraggableState state = this.$state;
                return state.d();
            }

            default:
            case 2: {
                AnchoredDraggableState state = this.$state;
                DraggableAnchors anchors = state.d();
                Object value = state.h.getValue();
                return new Pair(anchors, value);
            }
        }
    }
}
