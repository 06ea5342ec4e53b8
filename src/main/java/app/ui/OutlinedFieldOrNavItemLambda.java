package app.ui;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ua.calralia.book_story.ui.navigator.NavigatorBottomSheetItemKt;

/**
 * One Function2 shared by two call sites. The variant picks what each Object field holds, so the
 * casts in invoke must match the constructor that set the variant.
 */
public final class OutlinedFieldOrNavItemLambda implements Function2 {
    public final int variant;
    public final Object input;        // variant 0: MutableInteractionSource; variant 1: text
    public final boolean selected;
    public final Object style;        // variant 0: TextFieldColors; variant 1: ImageVector
    public final Object action;       // variant 0: Shape; variant 1: Function0

    /**
     * Always variant 1. The changed argument and the local position are not stored, so invoke
     * never sees them.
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

    /**
     * Always variant 0. The enabled flag is kept in the selected field and passed as the first
     * argument in invoke.
     */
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
            case 0: {
                MutableInteractionSource src = (MutableInteractionSource) this.input;
                TextFieldColors colors = (TextFieldColors) this.style;
                Shape shape = (Shape) this.action;
                Composer composer = (Composer) input;
                int bits = ((Integer) action).intValue();
                // dirty is false only when the low two flag bits are exactly 2. For example, flags
                // 6 gives 6 & 3 = 2, so dirty is false, while flags 0, 1 or 3 make it true.
                boolean dirty = (bits & 3) != 2;
                // Bit 0 is passed on separately from the two-bit test above.
                int skipFlag = bits & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                // draw the container only when this group is not skipped
                if (impl.shouldExecute(dirty, skipFlag)) {
                    OutlinedFieldContainerKt.OutlinedFieldContainer(
                            selected, false, src, colors, shape, impl, 0
                    );
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Any variant other than 0 lands here. The fields are then cast as String, ImageVector
            // and Function0, which only the variant-1 constructor guarantees.
            default: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(3457);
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
