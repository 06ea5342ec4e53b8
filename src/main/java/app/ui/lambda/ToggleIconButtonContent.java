/*
 * Builds the content of a material3 IconButton that becomes disabled once a shared checked state
 * is true. Two composer slots are read in order: first a focus-properties block that is created
 * once, then a click action that is rebuilt when checked or onClick changes. Clicking can set the
 * state to true before onClick runs, which switches enabled off on the next composition. The icon
 * is drawn by a nested remembered composable lambda.
 */
package app.ui.lambda;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusPropertiesKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.lambdas.ContentStyleLambda;

public final class ToggleIconButtonContent implements Function2 {
    public final boolean selectable;
    public final boolean checked;
    public final Function0 onClick;
    public final MutableState checkedState;
    public final int changedFlags;
    public final ImageVector icon;
    public final Modifier modifier;
    public final long tint;

    public ToggleIconButtonContent(boolean selectable, boolean checked, Function0 onClick, MutableState checkedState, int changedFlags, ImageVector icon, Modifier modifier, long tint) {
        this.selectable = selectable;
        this.checked = checked;
        this.onClick = onClick;
        this.checkedState = checkedState;
        this.changedFlags = changedFlags;
        this.icon = icon;
        this.modifier = modifier;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        // Low bits equal to 2 give shouldCompose false; for example, changed = 3 gives true, so
        // the body always runs.
        boolean shouldCompose = (changed & 3) != 2;
        if (composer.shouldExecute(shouldCompose, changed & 1)) {
            // The button is only enabled while selectable and not yet checked
            boolean enabled = this.selectable && !((Boolean)this.checkedState.getValue()).booleanValue();
            Modifier.Companion companion = Modifier.Companion;
            // First of two slot reads; their order must match on every composition.
            Object focusBlock = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (focusBlock == empty) {
                focusBlock = new FocusPropertiesBlock(0);
                composer.updateRememberedValue(focusBlock);
            }
            Modifier focusModifier = FocusPropertiesKt.focusProperties(companion, (Function1)focusBlock);
            // Here checked takes part in the check, so flipping it replaces the click action, as
            // does a new onClick.
            boolean invalid = composer.changed(this.checked);
            invalid |= composer.changed(this.onClick);
            Object clickAction = composer.rememberedValue();
            if (invalid || clickAction == empty) {
                // Example: with selectable true, checked true and the state false, enabled is
                // true; a click sets the state to true and then runs onClick, so the next
                // composition computes enabled as false. With checked false, a click only runs
                // onClick.
                clickAction = new ResetOnClickAction(this.checked, this.onClick, this.checkedState, 0);
                composer.updateRememberedValue(clickAction);
            }
            Function0 clickFunction = (Function0)clickAction;
            // The icon content is held under a fixed key by rememberComposableLambda, so one
            // lambda instance is reused across recompositions.
            IconButtonKt.IconButton(clickFunction, focusModifier, enabled, null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(1798218891, true, new ContentStyleLambda(this.changedFlags, this.icon, this.modifier, this.tint), composer, 54), composer, 1572864, 56);
        } else {
            // Keeps the button emitted last time when the runtime allows skipping.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
