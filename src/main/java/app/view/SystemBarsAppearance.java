/*
 * Provides static helpers that forward to the platform inset and system-bar appearance APIs. The
 * set and clear helpers differ only in the appearance value they pass.
 */
package app.view;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public abstract class SystemBarsAppearance {
    public static void setBuilderInsets(WindowInsets.Builder windowInsetsBuilder, int typeMask, Insets insets) {
        windowInsetsBuilder.setInsets(typeMask, insets);
    }

    public static void setLightStatusBars(WindowInsetsController insetsController) {
        // In setSystemBarsAppearance, the second argument is a mask limiting which bits change.
        // Passing the flag as both arguments turns on just the light status-bar bit and leaves
        // other appearance bits alone.
        insetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void clearLightStatusBars(WindowInsetsController insetsController) {
        // An appearance of 0 under the same mask clears only the light status-bar bit.
        insetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void setLightNavigationBars(WindowInsetsController insetsController) {
        // Same pattern for navigation bars: the flag doubles as value and mask, so only that bit
        // is turned on.
        insetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static void clearLightNavigationBars(WindowInsetsController insetsController) {
        // Clears only the light navigation-bar bit, leaving status-bar appearance untouched.
        insetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
