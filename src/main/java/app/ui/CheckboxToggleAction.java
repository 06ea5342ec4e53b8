/*
 * When invoked, reports a new checked value to a stored Function1, working from the checked value
 * captured when the object was built.
 */
package app.ui;

import androidx.compose.material3.CheckboxKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CheckboxToggleAction implements Function0 {
    public final int variant;
    public final Function1 onCheckedChange;
    public final boolean checked;

    public CheckboxToggleAction(Function1 function1, boolean checked) {
        this.variant = 0;
        this.onCheckedChange = function1;
        this.checked = checked;
    }

    /**
     * Variant 0 toggles the value; variant 1 and any other value can only switch it on.
     */
    public CheckboxToggleAction(boolean checked, Function1 function1, int variant) {
        this.variant = variant;
        this.checked = checked;
        this.onCheckedChange = function1;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Function1 function1 = this.onCheckedChange;
        boolean checked = this.checked;
        switch (variant) {
            case 0: {
                float checkboxDefault = CheckboxKt.a;
                // Toggles the current value.
                function1.invoke(!checked);
                break;
            }
            case 1: {
                // When checked is already true nothing is reported; when it is false the callback
                // receives true, so these branches can set the value but never clear it.
                if (checked) break;
                Boolean newValue = true;
                function1.invoke(newValue);
                break;
            }
            default: {
                if (checked) break;
                Boolean newValue = true;
                function1.invoke(newValue);
            }
        }
        return Unit.INSTANCE;
    }
}
