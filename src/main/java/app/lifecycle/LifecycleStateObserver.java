/*
 * Reacts to lifecycle events for one of two targets, chosen by kind. Kind 0 treats target as a
 * SavedStateRegistryImpl and sets its h field to true on ON_START and to false on ON_STOP. Any
 * other kind treats target as a ComponentActivity and, on ON_STOP, cancels pending input events on
 * the window's decor view. All other events are ignored.
 */
package app.lifecycle;

import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.internal.SavedStateRegistryImpl;

public final class LifecycleStateObserver implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public LifecycleStateObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                SavedStateRegistryImpl registry = (SavedStateRegistryImpl) target;
                int registryConstant = SavedStateRegistryImpl.i;
                if (event == Lifecycle.Event.ON_START) {
                    registry.h = true;
                    return;
                } else {
                    if (event == Lifecycle.Event.ON_STOP) {
                        registry.h = false;
                        return;
                    }
                    return;
                }
            default:
                int activityConstant = ComponentActivity.G;
                if (event == Lifecycle.Event.ON_STOP) {
                    Window window = ((ComponentActivity) target).getWindow();
                    // getWindow can return null, and peekDecorView returns null until a decor view
                    // has been created, so both are checked and nothing happens in either case.
                    View peekDecorView = window != null ? window.peekDecorView() : null;
                    if (peekDecorView != null) {
                        peekDecorView.cancelPendingInputEvents();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
