package app.ui.compose;

import android.webkit.WebView;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.material3.TooltipKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Holds one zero-argument action on a single MutableState. kind selects whether the action reads,
 * sets, toggles or builds something from the value.
 */
public final class StateAccessor implements Function0 {
    public final int kind;
    public final MutableState state;

    public StateAccessor(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        MutableState state = this.state;
        switch (kind) {
            // A null value is an error here. The branch ends in a throw, so callers never receive
            // null. Case 19 and the default branch behave the same way.
            case 0:
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) state.getValue();
                if (layoutCoordinates == null) {
                    InlineClassHelperKt.d("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return layoutCoordinates;
            case 1:
                // The field is read only so that TooltipKt gets loaded.
                float tooltipValue = TooltipKt.a;
                // Unlike case 0, a null value is returned as is.
                return (LayoutCoordinates) state.getValue();
            case 2:
                // Even kinds from 2 to 10 clear the flag, and odd kinds from 3 to 9 set it.
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                return (String) state.getValue();
            case 12:
                // Unboxing throws NullPointerException if the state holds null instead of a
                // Boolean. Case 14 does the same.
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;
            case 13:
                WebView currentWebView = (WebView) state.getValue();
                // The script call is skipped while no WebView is held. The null callback means its
                // result is not read.
                if (currentWebView != null) {
                    currentWebView.evaluateJavascript("goPrev();", null);
                }
                return Unit.INSTANCE;
            case 14:
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;
            case 15:
                // A new content object is built on every call from the function held at that
                // moment. Case 16 does the same for grids.
                return new LazyListIntervalContent((Function1) state.getValue());
            case 16:
                return new LazyGridIntervalContent((Function1) state.getValue());
            case 17:
                // The stored factory is called each time, so the result follows its current
                // output.
                return (LazyLayoutItemProvider) ((Function0) state.getValue()).invoke();
            case 18:
                Boolean enabled = (Boolean) state.getValue();
                // Unboxing fails fast on null before the Boolean is returned.
                enabled.booleanValue();
                return enabled;
            case 19:
                LayoutCoordinates layoutCoordinates2 = (LayoutCoordinates) state.getValue();
                if (layoutCoordinates2 == null) {
                    InlineClassHelperKt.d("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return layoutCoordinates2;
            default:
                LayoutCoordinates layoutCoordinates3 = (LayoutCoordinates) state.getValue();
                if (layoutCoordinates3 == null) {
                    InlineClassHelperKt.d("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return layoutCoordinates3;
        }
    }
}
