/*
 * A restart lambda that calls ModalBottomSheet again with every argument captured at construction,
 * so the same call can be replayed on whatever composer is passed in. It ignores the incoming
 * changed argument. Instead it derives the changed flags from the stored value and passes the
 * stored default flags through unchanged.
 */
package bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ua.calralia.book_story.ui.common.components.modal_bottom_sheet.ModalBottomSheetKt;

public final class ModalBottomSheetLambda implements Function2 {

    public final Modifier modifier;

    public final boolean enabled;

    /**
     * Like contentColor, this is a colour packed into a long and passed through as is.
     */
    public final long containerColor;

    public final Shape shape;

    public final long contentColor;

    public final Function0 onDismissRequest;

    public final boolean skipPartiallyExpanded;

    public final Function2 dragHandle;

    public final Function3 sheetContent;

    /**
     * Both flag fields are composer bitmasks from the original call. Only changedFlags is altered
     * before reuse.
     */
    public final int changedFlags;

    public final int defaultFlags;

    public ModalBottomSheetLambda(Modifier modifier, boolean enabled, long containerColor, androidx.compose.ui.graphics.Shape shape, long contentColor, Function0 onDismissRequest, boolean skipPartiallyExpanded, Function2 dragHandle, Function3 sheetContent, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.containerColor = containerColor;
        this.shape = shape;
        this.contentColor = contentColor;
        this.onDismissRequest = onDismissRequest;
        this.skipPartiallyExpanded = skipPartiallyExpanded;
        this.dragHandle = dragHandle;
        this.sheetContent = sheetContent;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The low bit is forced on before updateChangedFlags adjusts the mask. For example, stored
        // flags of 6 become 6 | 1 = 7, and stored flags of 7 stay 7.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ModalBottomSheetKt.ModalBottomSheet(this.modifier, this.enabled, this.containerColor, this.shape, this.contentColor, this.onDismissRequest, this.skipPartiallyExpanded, this.dragHandle, this.sheetContent, composer, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
