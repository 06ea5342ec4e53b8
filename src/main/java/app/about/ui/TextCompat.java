/*
 * Callers reach line-break configs, boring layouts, editor bounds and back callbacks only through
 * these static methods. measureBoring and createBoringLayout work as a pair: the metrics that the
 * first returns are the metrics argument that the second takes. isBoring returns null for text
 * that cannot be laid out as one boring line, so callers must check for null before building a
 * layout. The two cast helpers throw ClassCastException when given an object of the wrong type.
 */
package app.about.ui;

import android.graphics.text.LineBreakConfig;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * Static wrappers around platform text, input and back-navigation APIs.
 */
public abstract class TextCompat {
    public static LineBreakConfig.Builder createLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static BoringLayout.Metrics measureBoring(
            CharSequence text,
            TextPaint textPaint,
            TextDirectionHeuristic textDir) {
        // The true argument turns on fallback line spacing, which matches createBoringLayout. The
        // null argument makes isBoring allocate a new Metrics rather than fill one in.
        return android.text.BoringLayout.isBoring(text, textPaint, textDir, true, null);
    }

    public static BoringLayout createBoringLayout(
            CharSequence text,
            TextPaint textPaint,
            int width,
            Layout.Alignment alignment,
            BoringLayout.Metrics metrics,
            boolean includePad,
            TextUtils.TruncateAt ellipsize,
            int ellipsizedWidth) {
        // Line spacing is fixed at a multiplier of 1 and an extra of 0, so the line height comes
        // from the font alone. Fallback spacing stays on to agree with the measurement.
        return new android.text.BoringLayout(
                text,
                textPaint,
                width,
                alignment,
                /* spacingMult= */ 1.0f,
                /* spacingAdd= */ 0f,
                metrics,
                includePad,
                ellipsize,
                ellipsizedWidth,
                /* use_fallback_line_spacing= */ true);
    }

    public static EditorBoundsInfo.Builder createEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static OnBackInvokedCallback asBackInvokedCallback(Object callback) {
        // Throws ClassCastException unless callback implements OnBackInvokedCallback.
        return (OnBackInvokedCallback) callback;
    }

    public static void setLineBreakConfig(StaticLayout.Builder layoutBuilder,
                                          LineBreakConfig lineBreakConfig) {
        layoutBuilder.setLineBreakConfig(lineBreakConfig);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, androidx.appcompat.app.c callback) {
        // Dispatchers offer a back event to higher priorities first, so priority 1000000 puts this
        // callback ahead of any registered at the default priority of 0.
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
