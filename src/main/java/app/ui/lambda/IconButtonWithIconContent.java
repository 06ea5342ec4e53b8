/*
 * Builds the content of a material3 IconButton as a skippable composable lambda. Whether the
 * button is enabled depends on both the captured flag and the current value of a shared boolean
 * state. Two values live in composer slots in a fixed order: first a focus-properties block, then
 * a click action that wraps onClick and the state. The icon inside the button comes from a nested
 * remembered composable lambda.
 */
package app.ui.lambda;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusPropertiesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.actions.ScaffoldActionLambda;

public final class IconButtonWithIconContent implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final MutableState state;
    public final int iconRes;
    public final int changedFlags;
    public final Modifier modifier;
    public final long tint;

    public IconButtonWithIconContent(boolean enabled, Function0 onClick, MutableState state, int iconRes, int changedFlags, Modifier modifier, long tint) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.state = state;
        this.iconRes = iconRes;
        this.changedFlags = changedFlags;
        this.modifier = modifier;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        // If the low two bits of changed equal 2, shouldCompose is false; for example, changed = 2
        // gives false with force bit 0, so shouldExecute may skip, while changed = 3 gives true.
        boolean shouldCompose = (changed & 3) != 2;
        if (composer.shouldExecute(shouldCompose, changed & 1)) {
            // The button is only enabled while enabled and the state is not yet set
            boolean buttonEnabled = this.enabled && !((Boolean)this.state.getValue()).booleanValue();
            Modifier.Companion companion = Modifier.Companion;
            // This rememberedValue and the one below read consecutive slots, so they must stay in
            // this order on every run.
            Object focusBlock = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (focusBlock == empty) {
                // Built only when the slot is empty, so one block instance is reused by later
                // recompositions.
                focusBlock = new FocusPropertiesBlock(0);
                composer.updateRememberedValue(focusBlock);
            }
            Modifier focusModifier = FocusPropertiesKt.focusProperties(companion, (Function1)focusBlock);
            // The first check always compares the same constant, so after the first composition
            // only a different onClick instance sets invalid.
            boolean invalid = composer.changed(false);
            invalid |= composer.changed(this.onClick);
            Object clickAction = composer.rememberedValue();
            if (invalid || clickAction == empty) {
                // A new onClick gets a new wrapper; otherwise the stored action is reused so
                // IconButton sees a stable callback.
                clickAction = new ScaffoldActionLambda(this.onClick, this.state);
                composer.updateRememberedValue(clickAction);
            }
            Function0 clickFunction = (Function0)clickAction;
            // The icon content is wrapped by rememberComposableLambda under a fixed key, so
            // recompositions keep one lambda instance.
            IconButtonKt.IconButton(clickFunction, focusModifier, buttonEnabled, null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1926633348, true, new IconWithPainterContent(this.iconRes, this.changedFlags, this.modifier, this.tint), composer, 54), composer, 1572864, 56);
        } else {
            // Leaves the previously emitted button untouched when nothing asks for recomposition.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
