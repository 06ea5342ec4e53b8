/*
 * Replays one call to the app's IconButton composable with every captured argument, including its
 * click callback, so the Compose runtime can restart it. invoke ignores its own changed argument
 * and instead derives flags from the ones stored at capture time.
 */
package app.ui.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ua.calralia.book_story.ui.common.components.common.IconButtonKt;

public final class IconButtonContent implements Function2 {
    public final Modifier modifier;
    public final ImageVector icon;
    public final int contentDescriptionRes;
    public final boolean checked;
    public final boolean enabled;
    /**
     * Tint color in packed long form, passed through as is.
     */
    public final long tint;
    /**
     * Forwarded as the same instance on every restart and never invoked here; only IconButton
     * decides when it runs.
     */
    public final Function0 onClick;
    /**
     * Captured bitmasks; only changedFlags is adjusted before each replay.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public IconButtonContent(Modifier modifier, ImageVector icon, int contentDescriptionRes, boolean checked, boolean enabled, long tint, Function0 onClick, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.icon = icon;
        this.contentDescriptionRes = contentDescriptionRes;
        this.checked = checked;
        this.enabled = enabled;
        this.tint = tint;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        // The lowest bit marks this as a forced recomposition of IconButton.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        IconButtonKt.IconButton(this.modifier, this.icon, this.contentDescriptionRes, this.checked, this.enabled, this.tint, this.onClick, composer, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
