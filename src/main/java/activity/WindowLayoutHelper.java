/*
 * Static helpers that each set one option. One turns on fallback-font line spacing on a
 * StaticLayout builder, and the other sets the display-cutout mode of window layout parameters to
 * the fixed value 3.
 */
package activity;

import android.text.StaticLayout;
import android.view.WindowManager;

public abstract class WindowLayoutHelper {
    public static void setLineSpacingFromFallbacks(StaticLayout.Builder builder) {
        builder.setUseLineSpacingFromFallbacks(true);
    }

    public static void allowShortEdgesCutout(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 3;
    }
}
