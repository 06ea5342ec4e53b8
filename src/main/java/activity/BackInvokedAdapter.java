/*
 * Adapts the platform back-invoked callback to one of two targets chosen by kind. Kind 0 casts the
 * target to BackPressedCallback and invokes it, and any other kind casts it to Runnable and runs
 * it. The constructor accepts any Object, so a target that does not match its kind fails with
 * ClassCastException only when back is invoked.
 */
package activity;

import android.window.OnBackInvokedCallback;

import androidx.activity.OnBackPressedDispatcher;

public final class BackInvokedAdapter implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public BackInvokedAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.window.OnBackInvokedCallback
    public final void onBackInvoked() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                BackPressedCallback callback = (BackPressedCallback) target;
                OnBackPressedDispatcher.Api33Impl api33 = OnBackPressedDispatcher.Api33Impl.a;
                callback.invoke();
                return;
            }
            default:
                ((Runnable) target).run();
                return;
        }
    }
}
