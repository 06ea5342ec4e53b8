/*
 * Static wrappers around platform calls that need Android API level 30 or newer: reading the
 * recorded reasons why this app's processes exited, and building WindowInsetsAnimation bounds and
 * animation objects.
 */
package ui.insets;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

import java.util.List;

public abstract class WindowInsetsHelper {
    // Intentionally empty
    public static void noOp() {
    }

    public static List getProcessExitReasons(ActivityManager activityManager) {
        // A null package name selects the calling app's own package, pid 0 matches any process,
        // and a maximum of 0 asks for every stored record.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static WindowInsetsAnimation.Bounds createInsetsBounds(Insets insets, Insets insets2) {
        return new WindowInsetsAnimation.Bounds(insets, insets2);
    }

    public static WindowInsetsAnimation createInsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }
}
