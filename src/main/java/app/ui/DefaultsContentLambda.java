/*
 * Defers a call on one of two Material defaults objects so it can run later inside composition.
 * Both constructors fill the same modifier, size, shape and color fields and differ only in the
 * defaults instance and the variant tag. invoke picks a branch by tag and calls that instance's a
 * method with the stored values, the Composer from its first argument and a fixed change-flag
 * constant.
 */
package app.ui;

import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.material3.TabRowDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DefaultsContentLambda implements Function2 {
    /**
     * 0 selects the bottom sheet branch; every other value takes the tab row branch.
     */
    public final int variant;
    public final Object defaults;     // variant 0: BottomSheetDefaults; variant 1: TabRowDefaults
    public final Modifier modifier;
    public final float width;
    public final float height;
    public final Shape shape;
    public final long color;

    public DefaultsContentLambda(
            BottomSheetDefaults defaults, Modifier modifier,
            float width, float height, Shape shape, long color, int changed) {
        this.variant = 0;
        this.defaults = defaults;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.shape = shape;
        this.color = color;
    }

    /**
     * Takes color before shape, the reverse of the bottom sheet constructor, though both end up in
     * the same fields.
     */
    public DefaultsContentLambda(
            TabRowDefaults defaults, Modifier modifier,
            float width, float height, long color, Shape shape, int changed) {
        this.variant = 1;
        this.defaults = defaults;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.color = color;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object input, Object action) {
        switch (variant) {
            case 0: {
                BottomSheetDefaults defaults = (BottomSheetDefaults) this.defaults;
                BottomSheetDefaults bottomSheetDefaults = BottomSheetDefaults.INSTANCE;
                // Flags come from a fixed constant passed through RecomposeScopeImplKt.a, so
                // nothing captured at construction affects them.
                int changedFlags = RecomposeScopeImplKt.a(196609);
                defaults.a(width, height, changedFlags, color, (Composer) input, modifier, shape);
                return Unit.INSTANCE;
            }
            default: {
                TabRowDefaults defaults = (TabRowDefaults) this.defaults;
                TabRowDefaults tabRowDefaults = TabRowDefaults.INSTANCE;
                int changedFlags = RecomposeScopeImplKt.a(196657);
                // Same argument order as the bottom sheet branch; only the receiver type and the
                // flag constant differ.
                defaults.a(width, height, changedFlags, color, (Composer) input, modifier, shape);
                return Unit.INSTANCE;
            }
        }
    }
}
