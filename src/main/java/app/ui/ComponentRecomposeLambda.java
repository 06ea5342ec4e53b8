/*
 * Captures the arguments of one material composable call and replays it when invoked with a
 * Composer and a changed mask, returning Unit. The argument types are button colours and padding,
 * a tri-state checkbox, a slider state or a tooltip state. Each constructor sets variant and
 * spreads its arguments over seven Object slots plus enabled, so a slot's name does not match its
 * content in every variant. invoke switches on variant and casts each slot back in the target's
 * parameter order. Variants 1 to 3 forward the stored mask with bit 0 set; variant 0 passes a
 * constant mask first and the stored mask as a trailing argument.
 */
package app.ui;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

/**
 * Restart lambda shared by several material composables; {@code variant} selects which one is recomposed.
 */
public final class ComponentRecomposeLambda implements Function2 {
    /**
     * Value 0 calls ButtonKt.b, 1 calls CheckboxKt.c and 2 calls SliderKt.b. Variant 3, or any
     * other value, reaches BasicTooltipKt.b.
     */
    public final int variant;
    /**
     * Holds the Function0 in variants 0, 1 and 3, and the SliderState in variant 2.
     */
    public final Object state;
    /**
     * Holds the Modifier in variants 0 to 2, and the PopupPositionProvider in variant 3.
     */
    public final Object modifier;
    public final boolean enabled;
    /**
     * Holds the Shape, ToggleableState, SliderColors or TooltipState for variants 0 to 3 in turn.
     */
    public final Object colors;
    /**
     * Holds the ButtonColors, first Stroke, MutableInteractionSource or CoroutineScope for
     * variants 0 to 3 in turn.
     */
    public final Object interactionSource;
    /**
     * Holds the PaddingValues, second Stroke, ComposableLambdaImpl or MutableState for variants 0
     * to 3 in turn.
     */
    public final Object content;
    /**
     * Holds the Function3 in variants 0 and 2, the CheckboxColors in variant 1 and the
     * ComposableLambdaImpl in variant 3.
     */
    public final Object bodyContent;
    /**
     * The mask recorded at construction. invoke never reads its own changed argument and uses this
     * value instead.
     */
    public final int changedFlags;

    /**
     * The ignoredFlags argument is dropped; only changedFlags is kept.
     */
    public ComponentRecomposeLambda(Function0 function0, Modifier modifier, boolean enabled, Shape shape, ButtonColors buttonColors, PaddingValues paddingValues, Function3 function3, int ignoredFlags, int changedFlags) {
        this.variant = 0;
        this.state = function0;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = shape;
        this.interactionSource = buttonColors;
        this.content = paddingValues;
        this.bodyContent = function3;
        this.changedFlags = changedFlags;
    }

    public ComponentRecomposeLambda(ToggleableState toggleableState, Function0 function0, Stroke stroke, Stroke stroke2, Modifier modifier, boolean enabled, CheckboxColors checkboxColors, int changedFlags) {
        this.variant = 1;
        this.colors = toggleableState;
        this.state = function0;
        this.interactionSource = stroke;
        this.content = stroke2;
        this.modifier = modifier;
        this.enabled = enabled;
        this.bodyContent = checkboxColors;
        this.changedFlags = changedFlags;
    }

    public ComponentRecomposeLambda(SliderState sliderState, Modifier modifier, boolean enabled, SliderColors sliderColors, MutableInteractionSource mutableInteractionSource, ComposableLambdaImpl composableLambdaImpl, Function3 function3, int changedFlags) {
        this.variant = 2;
        this.state = sliderState;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = sliderColors;
        this.interactionSource = mutableInteractionSource;
        this.content = composableLambdaImpl;
        this.bodyContent = function3;
        this.changedFlags = changedFlags;
    }

    public ComponentRecomposeLambda(PopupPositionProvider popupPositionProvider, TooltipState tooltipState, Function0 function0, CoroutineScope coroutineScope, boolean enabled, MutableState mutableState, ComposableLambdaImpl composableLambdaImpl, int changedFlags) {
        this.variant = 3;
        this.modifier = popupPositionProvider;
        this.colors = tooltipState;
        this.state = function0;
        this.interactionSource = coroutineScope;
        this.enabled = enabled;
        this.content = mutableState;
        this.bodyContent = composableLambdaImpl;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return this.invoke((Composer) p1, ((Number) p2).intValue());
    }

    private final Unit invoke(Composer composer, int changed) {
        switch (this.variant) {
            case 0: {
                // The first mask comes from the fixed value 805306369, and the stored mask follows
                // as a separate argument.
                ButtonKt.b((Function0)this.state, (Modifier)this.modifier, this.enabled, (Shape)this.colors, (ButtonColors)this.interactionSource, (PaddingValues)this.content, (Function3)this.bodyContent, composer, (int)(RecomposeScopeImplKt.a((int)805306369)), (int)this.changedFlags);
                break;
            }
            case 1: {
                // OR with 1 sets only bit 0, so a stored mask of 4 reaches RecomposeScopeImplKt.a
                // as 5, and an odd mask is unchanged.
                CheckboxKt.c((ToggleableState)this.colors, (Function0)this.state, (Stroke)this.interactionSource, (Stroke)this.content, (Modifier)this.modifier, (boolean)this.enabled, (CheckboxColors)this.bodyContent, composer, (int)RecomposeScopeImplKt.a((int)(this.changedFlags | 1)));
                break;
            }
            case 2: {
                SliderKt.b((SliderState)this.state, (Modifier)this.modifier, this.enabled, (SliderColors)this.colors, (MutableInteractionSource)this.interactionSource, (ComposableLambdaImpl)this.content, (Function3)this.bodyContent, composer, (int)RecomposeScopeImplKt.a((int)(this.changedFlags | 1)));
                break;
            }
            default: {
                // Casts the slots in the order the variant 3 constructor filled them: provider,
                // tooltip state, Function0, scope, enabled, MutableState, then the content lambda.
                BasicTooltipKt.b((PopupPositionProvider)this.modifier, (TooltipState)this.colors, (Function0)this.state, (CoroutineScope)this.interactionSource, (boolean)this.enabled, (MutableState)this.content, (ComposableLambdaImpl)this.bodyContent, composer, (int)RecomposeScopeImplKt.a((int)(this.changedFlags | 1)));
            }
        }
        return Unit.INSTANCE;
    }
}
