/*
 * Mirrors whether the input method is among a window's controllable inset types into a shared
 * AtomicBoolean. The creator can then read it from any thread.
 */
package app.view;

import android.view.WindowInsets;
import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final AtomicBoolean imeVisible;

    public ImeVisibilityListener(AtomicBoolean atomicBoolean) {
        this.imeVisible = atomicBoolean;
    }

    @Override
    public final void onControllableInsetsChanged(WindowInsetsController windowInsetsController, int i) {
        // The flag is recomputed from the whole mask on every callback. For example, a mask
        // holding only status-bar types sets it to false.
        this.imeVisible.set((i & WindowInsets.Type.ime()) != 0);
    }
}
