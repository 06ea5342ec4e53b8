/*
 * Defers a call until invoked. The stored brush is cast to ShaderBrush, which throws
 * ClassCastException for any other brush, and b is called on it with the stored long size; that
 * call's return value becomes the result.
 */
package ui.brush;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ShaderBrush;
import androidx.compose.ui.text.platform.AndroidTextPaint;

import kotlin.jvm.functions.Function0;

public final class ShaderBrushSupplier implements Function0 {
    public final Brush brush;
    public final long size;

    public ShaderBrushSupplier(Brush brush, long size) {
        this.brush = brush;
        this.size = size;
    }

    @Override
    public final Object invoke() {
        int j = AndroidTextPaint.j;
        return ((ShaderBrush) brush).b(size);
    }
}
