/*
 * A one-argument callback that takes an Animatable, reads its current value as a float onto a
 * GraphicsLayer, then calls a method on the item animation. The kind field picks a switch branch,
 * but both branches run the same three steps.
 */
package ui.animation;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation;
import androidx.compose.ui.graphics.layer.GraphicsLayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacementAnimationLambda implements Function1 {
    public final int kind;
    public final GraphicsLayer layer;
    public final LazyLayoutItemAnimation animation;

    public PlacementAnimationLambda(GraphicsLayer layer, LazyLayoutItemAnimation animation, int kind) {
        this.kind = kind;
        this.layer = layer;
        this.animation = animation;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // The argument must be an Animatable, and d() must return a Number, or the casts throw
        // ClassCastException.
        Animatable animatable = (Animatable) obj;
        switch (i) {
            case 0:
                float floatValue = ((Number) animatable.d()).floatValue();
                this.layer.f(floatValue);
                this.animation.c.a();
                return Unit.INSTANCE;
            default:
                float floatValue2 = ((Number) animatable.d()).floatValue();
                this.layer.f(floatValue2);
                this.animation.c.a();
                return Unit.INSTANCE;
        }
    }
}
