/*
 * Captures the arguments of a slider composable call so that Compose can replay it by invoking
 * this object with a composer and change flags. The constructor stores ten of its eleven
 * arguments. invoke forwards them in constructor order to SliderKt.a, together with the composer
 * and a flag value built from a fixed constant.
 */
package app.ui;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderLambda implements Function2 {
    public final /* synthetic */ MutableInteractionSource $interactionSource;
    public final /* synthetic */ float $value;
    public final /* synthetic */ Function1 $onValueChange;
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ boolean $enabled;
    public final /* synthetic */ SliderColors $colors;
    public final /* synthetic */ int $steps;
    public final /* synthetic */ ComposableLambdaImpl $thumbContent;
    public final /* synthetic */ Function3 $trackContent;
    public final /* synthetic */ ClosedFloatingPointRange $valueRange;

    /**
     * The changed parameter is accepted but not kept, so the flags forwarded later never depend on
     * it.
     */
    public SliderLambda(float value, Function1 onValueChange, Modifier modifier, boolean enabled, SliderColors sliderColors,
                        MutableInteractionSource mutableInteractionSource, int steps, ComposableLambdaImpl composableLambdaImpl,
                        Function3 trackContent, ClosedFloatingPointRange closedFloatingPointRange, int changed) {
        this.$value = value;
        this.$onValueChange = onValueChange;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$colors = sliderColors;
        this.$interactionSource = mutableInteractionSource;
        this.$steps = steps;
        this.$thumbContent = composableLambdaImpl;
        this.$trackContent = trackContent;
        this.$valueRange = closedFloatingPointRange;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // The incoming changed argument is only checked by the Integer cast above. The flag word
        // passed on is always RecomposeScopeImplKt.a applied to the same constant, whatever the
        // caller sent.
        SliderKt.a(this.$value, this.$onValueChange, this.$modifier, this.$enabled, this.$colors,
                this.$interactionSource, this.$steps, this.$thumbContent, this.$trackContent, this.$valueRange,
                (Composer) composer, RecomposeScopeImplKt.a(102236161));
        return Unit.INSTANCE;
    }
}
