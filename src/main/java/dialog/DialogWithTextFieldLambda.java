/*
 * Replays DialogWithTextField on whatever composer it is given, using the text, title resource id,
 * dismiss callback and confirm callback captured at construction. The incoming changed argument is
 * ignored. The stored changed flags get their low bit set before updateChangedFlags, and the
 * default flags are passed through unchanged.
 */
package dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ua.calralia.book_story.ui.common.components.dialog.DialogWithTextFieldKt;

public final class DialogWithTextFieldLambda implements Function2 {

    public final String text;

    public final int titleResId;

    public final Function0 onDismiss;

    public final Function1 onConfirm;

    public final int changedFlags;

    public final int defaultFlags;

    public DialogWithTextFieldLambda(String text, int titleResId, Function0 onDismiss, Function1 onConfirm, int changedFlags, int defaultFlags) {
        this.text = text;
        this.titleResId = titleResId;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // For example, stored flags of 0 become 1 and stored flags of 4 become 5 before
        // updateChangedFlags adjusts them.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        DialogWithTextFieldKt.DialogWithTextField(this.text, this.titleResId, this.onDismiss, this.onConfirm, composer, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
