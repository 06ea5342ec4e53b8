/*
 * Holds every argument of one OutlinedTextFieldKt.b call so it can be replayed as a Function2 with
 * a new Composer. The constructor copies sixteen values into final fields without checking them.
 * invoke passes them back in the same order, followed by the Composer and two recomputed flag
 * words. The second invoke argument must be an Integer, but its value is not used.
 */
package app.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class OutlinedTextFieldLambda implements Function2 {
    public final Modifier modifier;
    public final Function2 innerTextField;
    /**
     * label is the only content slot typed as Function3; the other slots are Function2.
     */
    public final Function3 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final TextFieldLabelPosition.Attached labelPosition;
    public final FloatProducer labelProducer;
    public final Function1 onValueChange;
    public final ComposableLambdaImpl container;
    public final Function2 supportingText;
    public final PaddingValues contentPadding;
    /**
     * Captured change bitmasks; each invoke derives fresh words from them instead of passing them
     * as stored.
     */
    public final int changed;
    public final int changedAux;

    public OutlinedTextFieldLambda(
            Modifier modifier, Function2 innerTextField, Function3 label, Function2 placeholder,
            Function2 leadingIcon, Function2 trailingIcon, Function2 prefix,
            Function2 suffix, TextFieldLabelPosition.Attached labelPosition,
            FloatProducer labelProducer, Function1 onValueChange,
            ComposableLambdaImpl container, Function2 supportingText,
            PaddingValues contentPadding, int changed, int changedAux) {
        this.modifier = modifier;
        this.innerTextField = innerTextField;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.labelPosition = labelPosition;
        this.labelProducer = labelProducer;
        this.onValueChange = onValueChange;
        this.container = container;
        this.supportingText = supportingText;
        this.contentPadding = contentPadding;
        this.changed = changed;
        this.changedAux = changedAux;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).intValue();
        // Bit 0 is set on the main flags before RecomposeScopeImplKt.a, so 4 becomes 5; changedAux
        // goes through a without that bit.
        int updatedChanged = RecomposeScopeImplKt.a(changed | 1);
        int updatedChangedAux = RecomposeScopeImplKt.a(changedAux);
        // Argument order must match the target's parameter list exactly, since several
        // neighbouring parameters share the Function2 type and a swap would still compile.
        OutlinedTextFieldKt.b(
                modifier, innerTextField, label, placeholder, leadingIcon,
                trailingIcon, prefix, suffix, labelPosition, labelProducer,
                onValueChange, container, supportingText, contentPadding,
                (Composer) composer, updatedChanged, updatedChangedAux
        );
        return Unit.INSTANCE;
    }
}
