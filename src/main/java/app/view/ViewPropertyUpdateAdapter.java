/*
 * Adapts a core view-property update listener to a platform ValueAnimator update listener. Each
 * animation frame then triggers the wrapped listener.
 */
package app.view;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorUpdateListener;

public final class ViewPropertyUpdateAdapter implements ValueAnimator.AnimatorUpdateListener {
    public final ViewPropertyAnimatorUpdateListener listener;

    /**
     * The View argument is not kept; only the listener is stored.
     */
    public ViewPropertyUpdateAdapter(ViewPropertyAnimatorUpdateListener viewPropertyAnimatorUpdateListener, View view) {
        this.listener = viewPropertyAnimatorUpdateListener;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Runs on every animator update, and the ValueAnimator is not passed on.
        this.listener.a();
    }
}
