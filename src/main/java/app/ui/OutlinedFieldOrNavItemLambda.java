/*
 * Captures arguments for either a navigator bottom-sheet item or an outlined-field setup, using
 * three shared Object fields plus a boolean, tagged by variant. The item constructor stores text,
 * an icon and a callback, and the field constructor stores an interaction source, colors and a
 * shape. invoke's default branch reads the fields as item arguments and renders
 * NavigatorBottomSheetItem with the Composer it receives.
 */
package app.ui;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ua.calralia.book_story.ui.navigator.NavigatorBottomSheetItemKt;

public final class OutlinedFieldOrNavItemLambda implements Function2 {
    public final int variant;
    public final Object input;        // variant 0: MutableInteractionSource; variant 1: text
    /**
     * Holds selected for the item form and enabled for the field form.
     */
    public final boolean selected;
    public final Object style;        // variant 0: TextFieldColors; variant 1: ImageVector
    public final Object action;       // variant 0: Shape; variant 1: Function0

    /**
     * Sets variant 1 and stores the text in input, the icon in style and the callback in action.
     */
    public OutlinedFieldOrNavItemLambda(
            String text, ImageVector icon, boolean selected,
            Function0 transitionProvider, int changed) {
        this.variant = 1;
        this.input = text;
        this.style = icon;
        this.selected = selected;
        this.action = transitionProvider;
    }

    public OutlinedFieldOrNavItemLambda(
            boolean enabled, MutableInteractionSource interactionSource,
            TextFieldColors colors, Shape shape) {
        this.variant = 0;
        this.input = interactionSource;
        this.selected = enabled;
        this.style = colors;
        this.action = shape;
    }

    @Override
    public final Object invoke(Object input, Object action) {
        switch (variant) {
            default: {
                // Change flags come from the constant 3457 rather than from any captured value,
                // and the action argument is not read.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(3457);
                // These casts require the fields to hold the item types (String, ImageVector,
                // Function0), otherwise a ClassCastException is thrown.
                NavigatorBottomSheetItemKt.NavigatorBottomSheetItem(
                        (String) this.input,
                        (ImageVector) this.style,
                        selected,
                        (Function0) this.action,
                        (Composer) input,
                        changedFlags
                );
                return Unit.INSTANCE;
            }
        }
    }
}
