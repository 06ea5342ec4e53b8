/*
 * Groups static one-line helpers for platform calls. They set a background start mode on
 * ActivityOptions, scope a JobScheduler to a fixed namespace, build a grapheme segment finder and
 * cast an object to SegmentFinder. noOp does nothing.
 */
package app.about.ui;

import android.app.ActivityOptions;
import android.app.job.JobScheduler;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;

public abstract class PlatformCompat {
    public static void noOp() {}

    public static ActivityOptions allowBackgroundActivityStart(ActivityOptions options) {
        return options.setPendingIntentBackgroundActivityStartMode(1);
    }

    public static JobScheduler forWorkNamespace(JobScheduler jobScheduler) {
        // Every scheduler returned here shares this one namespace string, so jobs scheduled
        // through it stay apart from jobs in the default namespace.
        return jobScheduler.forNamespace("androidx.work.systemjobscheduler");
    }

    public static GraphemeClusterSegmentFinder createGraphemeSegmentFinder(
            CharSequence text,
            TextPaint paint) {
        return new GraphemeClusterSegmentFinder(text, paint);
    }

    public static SegmentFinder asSegmentFinder(Object finder) {
        // Throws ClassCastException unless finder is a SegmentFinder. A
        // GraphemeClusterSegmentFinder from createGraphemeSegmentFinder qualifies.
        return (SegmentFinder) finder;
    }
}
