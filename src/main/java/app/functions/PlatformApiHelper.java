/*
 * Static one-line wrappers that pass their arguments straight to Android platform APIs. They cover
 * job options on JobInfo.Builder, builders for text classification and text selection requests,
 * and the display cutout mode of window layout params. None of the methods keeps any state.
 */
package app.functions;

import android.app.job.JobInfo;
import android.net.NetworkRequest;
import android.view.WindowManager;
import android.view.textclassifier.TextClassification;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextSelection;

public abstract class PlatformApiHelper {
    public static void dispose() {
    }

    /**
     * Changes the builder in place and returns nothing, so the caller keeps using its own builder
     * reference.
     */
    public static void markImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    /**
     * Returns a new builder on each call. Start and end are passed through unchanged, and the
     * caller still has to call build() to get a request.
     */
    public static TextClassification.Request.Builder newRequestBuilder(CharSequence charSequence, int start, int end) {
        return new TextClassification.Request.Builder(charSequence, start, end);
    }

    /**
     * Same pattern as above: a fresh context builder per call, with both strings passed through as
     * given.
     */
    public static TextClassificationContext.Builder newContextBuilder(String packageName, String widgetType) {
        return new TextClassificationContext.Builder(packageName, widgetType);
    }

    public static TextSelection.Request.Builder newSelectionRequestBuilder(CharSequence charSequence, int start, int end) {
        return new TextSelection.Request.Builder(charSequence, start, end);
    }

    public static void release() {
    }

    public static void requireNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }

    public static void reset() {
    }

    public static void allowCutoutOverlay(WindowManager.LayoutParams layoutParams) {
        // Only the params object changes here; the window sees the new mode once these params are
        // applied to it.
        layoutParams.layoutInDisplayCutoutMode = 1;
    }
}
