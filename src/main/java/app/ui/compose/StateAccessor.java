/*
 * Reads a MutableState each time it is invoked and acts on whatever value the state holds at that
 * moment, not at construction. Kind 13 treats the value as a WebView and runs a script on it.
 * Every other kind treats it as LayoutCoordinates that must already be set.
 */
package app.ui.compose;

import android.webkit.WebView;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateAccessor implements Function0 {
    public final int kind;
    /**
     * Read on every invoke, so the next call sees any later writes to the state.
     */
    public final MutableState state;

    public StateAccessor(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 13:
                WebView currentWebView = (WebView) this.state.getValue();
                // A null value makes the call a no-op that still returns Unit.
                if (currentWebView != null) {
                    // Runs goPrev in the page asynchronously with no result callback. WebView
                    // expects this on the thread that created it.
                    currentWebView.evaluateJavascript("goPrev();", null);
                }
                return Unit.INSTANCE;
            default:
                LayoutCoordinates layoutCoordinates3 = (LayoutCoordinates) this.state.getValue();
                // Unlike kind 13, null is a failure here. The helper is asked to throw
                // IllegalStateException, and if it returned the next line would throw anyway, so
                // null is never returned.
                if (layoutCoordinates3 == null) {
                    InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return layoutCoordinates3;
        }
    }
}
