/*
 * Composable-lambda holder that applies a stored modifier and flags word on invocation, with kind
 * picking between two library calls. Kind 0 hands the modifier to BoxKt.a, with the flags, bit 1
 * set, passed through RecomposeScopeImplKt.a. Kind 1 hands it to AndroidCursorHandle_androidKt.b
 * with a value built from the constant 1 and the flags as a separate last argument.
 */
package app.layout;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierContentLambda implements Function2 {
    public final Modifier modifier;

    public final int flags;
    public final int kind;

    /**
     * This three-argument form always sets kind 1 and keeps its last int as flags; the
     * two-argument form below sets kind 0.
     */
    public ModifierContentLambda(Modifier modifier, int i, int i2) {
        this.kind = 1;
        this.modifier = modifier;
        this.flags = i2;
    }

    public ModifierContentLambda(Modifier modifier, int i) {
        this.kind = 0;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        int i = this.kind;
        int i2 = this.flags;
        Modifier modifier = this.modifier;
        switch (i) {
            case 0:
                ((Number) obj).intValue();
                int a = RecomposeScopeImplKt.a(i2 | 1);
                BoxKt.a(modifier, (Composer) composer, a);
                return Unit.INSTANCE;
            default:
                ((Number) obj).intValue();
                int a2 = RecomposeScopeImplKt.a(1);
                AndroidCursorHandle_androidKt.b(modifier, (Composer) composer, a2, i2);
                return Unit.INSTANCE;
        }
    }
}
