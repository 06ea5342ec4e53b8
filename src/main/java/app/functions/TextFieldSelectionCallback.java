/*
 * Function1 over a captured TextFieldSelectionManager whose result type depends on the variant.
 * Variant 0 maps LayoutCoordinates to the result of TextContextMenuToolbarHandlerModifierKt.b.
 * Variant 1 returns a new instance of the onDispose class holding the manager. Any other variant
 * calls manager.A() and returns Unit. Only variant 0 reads its argument.
 */
package app.functions;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.foundation.text.CoreTextFieldKt$CoreTextField$lambda$33$lambda$32$$inlined$onDispose$1;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuToolbarHandlerModifierKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextFieldSelectionCallback implements Function1 {
    public final int variant;
    public final TextFieldSelectionManager manager;

    public TextFieldSelectionCallback(TextFieldSelectionManager textFieldSelectionManager, int i) {
        this.variant = i;
        this.manager = textFieldSelectionManager;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                LayoutCoordinates coordinates = (LayoutCoordinates) obj;
                TextFieldSelectionManager textFieldSelectionManager = this.manager;
                // The rect is taken before the null check, so n() runs even when the call then
                // fails.
                Rect rect = textFieldSelectionManager.n();
                LegacyTextFieldState state = textFieldSelectionManager.d;
                // A null state and a state whose c() returns null both lead to the failure path
                // below.
                LayoutCoordinates fieldCoordinates = state != null ? state.c() : null;
                if (fieldCoordinates == null) {
                    InlineClassHelperKt.d("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return TextContextMenuToolbarHandlerModifierKt.b(rect, fieldCoordinates, coordinates);
            case 1:
                // A new object is created on every call, and the argument is ignored.
                return new CoreTextFieldKt$CoreTextField$lambda$33$lambda$32$$inlined$onDispose$1(this.manager);
            default:
                this.manager.A();
                return Unit.INSTANCE;
        }
    }
}
