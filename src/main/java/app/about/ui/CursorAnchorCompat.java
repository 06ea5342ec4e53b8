/*
 * Passes one visible line's left, top, right and bottom edges straight to
 * CursorAnchorInfo.Builder.addVisibleLineBounds, so callers can add line bounds through a static
 * call.
 */
package app.about.ui;

import android.view.inputmethod.CursorAnchorInfo;

/**
 * Wrapper around {@link android.view.inputmethod.CursorAnchorInfo.Builder} calls.
 */
public abstract class CursorAnchorCompat {
    public static void addVisibleLineBounds (CursorAnchorInfo.Builder builder,
                                             float left, float top, float right, float bottom) {
        builder.addVisibleLineBounds(left,top,right,bottom);
    }
}
