/*
 * Reacts to a CancellationSignal being cancelled, using the kind fixed at construction to decide
 * how to treat the stored target. For kind 0 the target is a TextFieldSelectionManager, and the
 * same TextRange constant is passed to two setters on its text field state. For every other kind
 * the target is cast to JobSupport and g(null) is called on it. Nothing checks that kind and
 * target match, so a mismatch surfaces as a ClassCastException only when cancellation fires.
 */
package app.about.ui;

import android.os.CancellationSignal;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.input.internal.HandwritingGestureApi34;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.text.TextRange;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final class HandwritingCancelListener implements CancellationSignal.OnCancelListener {
    /**
     * 0 selects the selection-manager branch, and any other value selects the job branch.
     */
    public final int kind;

    public final Object target;

    public HandwritingCancelListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onCancel() {
        switch (this.kind) {
            case 0:
                TextFieldSelectionManager textFieldSelectionManager = (TextFieldSelectionManager) this.target;
                HandwritingGestureApi34 handwritingGestureApi34 = HandwritingGestureApi34.a;
                // A null manager turns cancellation into a no-op.
                if (textFieldSelectionManager != null) {
                    // Each setter reads field d itself and checks it for null, so a state that is
                    // absent skips both calls without an exception.
                    LegacyTextFieldState legacyTextFieldState = textFieldSelectionManager.d;
                    if (legacyTextFieldState != null) {
                        TextRange.b.getClass();
                        legacyTextFieldState.e(TextRange.c);
                    }
                    LegacyTextFieldState legacyTextFieldState2 = textFieldSelectionManager.d;
                    if (legacyTextFieldState2 != null) {
                        TextRange.b.getClass();
                        legacyTextFieldState2.f(TextRange.c);
                    }
                    return;
                }
                return;
            default:
                ((JobSupport) ((Job) this.target)).g(null);
                return;
        }
    }
}
