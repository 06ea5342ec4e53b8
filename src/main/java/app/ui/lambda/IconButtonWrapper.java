/*
 * Restarts a single IconButtonWithLabel call with captured modifier, label and icon resources,
 * enabled flag, tint and click callback. Unlike its siblings, it captures no flags; invoke always
 * derives them from one fixed constant.
 */
package app.ui.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ua.calralia.book_story.ui.common.components.common.IconButtonKt;

public final class IconButtonWrapper implements Function2 {
    public final Modifier modifier;

    public final int labelRes;

    public final int iconRes;

    public final boolean enabled;

    public final long tint;

    public final Function0 onClick;

    public IconButtonWrapper(Modifier modifier, int labelRes, int iconRes, boolean enabled, long tint, Function0 onClick, int unused) {
        this.modifier = modifier;
        this.labelRes = labelRes;
        this.iconRes = iconRes;
        this.enabled = enabled;
        this.tint = tint;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // Because the value is fixed, every restart hands the callee identical flags no matter
        // what changed argument the runtime supplies.
        int eventChangedValue = RecomposeScopeImplKt.updateChangedFlags(3079);
        // The callback is forwarded unwrapped; this class never calls it.
        IconButtonKt.IconButtonWithLabel(this.modifier, this.labelRes, this.iconRes, this.enabled, this.tint, this.onClick, composer, eventChangedValue);
        return Unit.INSTANCE;
    }
}
