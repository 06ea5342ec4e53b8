/*
 * Function1 run with a CacheDrawScope. It derives a size from the scope, gets an ImageBitmap for
 * that size from AndroidSelectionHandles_androidKt.d, and returns what cacheDrawScope.b makes of a
 * HandleDrawBlock. That block carries the captured callback and flag, the bitmap, and a color
 * filter built from the captured color.
 */
package app.functions;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionCacheDraw implements Function1 {
    public final long color;
    public final Function0 callback;
    public final boolean flag;

    public SelectionCacheDraw(long color, Function0 callback, boolean flag) {
        this.color = color;
        this.callback = callback;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        CacheDrawScope cacheDrawScope = (CacheDrawScope) obj;
        // The high 32 bits of cacheDrawScope.o.f() are read as float bits and halved: if they
        // encode 48.0f, d receives 24.0f.
        ImageBitmap bitmap = AndroidSelectionHandles_androidKt.d(cacheDrawScope, Float.intBitsToFloat((int) (cacheDrawScope.o.f() >> 32)) / 2.0f);
        return cacheDrawScope.b(new HandleDrawBlock(this.callback, this.flag, bitmap, ColorFilter.Companion.a(ColorFilter.b, this.color)));
    }
}
