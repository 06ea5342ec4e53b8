/*
 * Captures every argument of a slider track composable call on SliderDefaults so that Compose can
 * replay the call by invoking this object with a composer and change flags. The constructor copies
 * the receiver and all arguments into final fields. invoke reads them back and forwards them
 * unchanged, together with the two change-flag words.
 */
package app.ui;

import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SliderDefaultsLambda implements Function2 {
    public final /* synthetic */ int $changed;
    public final /* synthetic */ int $changed1;
    public final /* synthetic */ SliderColors $colors;
    public final /* synthetic */ boolean $enabled;
    public final /* synthetic */ float $gapSize;
    public final /* synthetic */ float $maxFraction;
    public final /* synthetic */ float $minFraction;
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ SliderState $sliderState;
    public final /* synthetic */ Function2 $thumbContent;
    public final /* synthetic */ Function3 $trackContent;
    /**
     * Receiver of the captured call; invoke calls c on it.
     */
    public final /* synthetic */ SliderDefaults this$0;

    public /* synthetic */ SliderDefaultsLambda(SliderDefaults sliderDefaults, SliderState sliderState, float gapSize, Modifier modifier, boolean enabled, SliderColors sliderColors, Function2 thumbContent, Function3 trackContent, float minFraction, float maxFraction, int changed, int changed1) {
        this.this$0 = sliderDefaults;
        this.$sliderState = sliderState;
        this.$gapSize = gapSize;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$colors = sliderColors;
        this.$thumbContent = thumbContent;
        this.$trackContent = trackContent;
        this.$minFraction = minFraction;
        this.$maxFraction = maxFraction;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        SliderDefaults sliderDefaults = this.this$0;
        SliderState sliderState = this.$sliderState;
        float gapSize = this.$gapSize;
        Modifier modifier = this.$modifier;
        boolean enabled = this.$enabled;
        SliderColors sliderColors = this.$colors;
        Function2 thumbContent = this.$thumbContent;
        Function3 trackContent = this.$trackContent;
        float minFraction = this.$minFraction;
        float maxFraction = this.$maxFraction;
        // The first change-flag word gets its lowest bit set before it is passed to a, so 4
        // becomes 5 and 5 stays 5, while $changed1 goes to a without that bit. The incoming
        // changed argument is only used in the Integer cast above, so a value of any other type
        // fails there.
        sliderDefaults.c(sliderState, gapSize, modifier, enabled, sliderColors, thumbContent, trackContent, minFraction, maxFraction, (Composer) composer, RecomposeScopeImplKt.a(this.$changed | 1), RecomposeScopeImplKt.a(this.$changed1));
        return Unit.INSTANCE;
    }
}
