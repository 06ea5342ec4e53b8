/*
 * Builds an icon as a skippable composable: if the runtime asks it to execute, it resolves a
 * painter and a content-description string from resource ids and passes them with the modifier and
 * tint to PainterIcon; otherwise it skips its group.
 */
package app.ui.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ua.calralia.book_story.ui.common.components.common.IconButtonKt;

public final class IconWithPainterContent implements Function2 {
    public final int painterRes;

    public final int contentDescriptionRes;

    public final Modifier modifier;

    public final long tint;

    public IconWithPainterContent(int painterRes, int contentDescriptionRes, Modifier modifier, long tint) {
        this.painterRes = painterRes;
        this.contentDescriptionRes = contentDescriptionRes;
        this.modifier = modifier;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        // Changed = 2 in the low bits means shouldCompose is false, leaving shouldExecute free to
        // skip this group.
        boolean shouldCompose = (changed & 3) != 2;
        if (composer.shouldExecute(shouldCompose, changed & 1)) {
            // Both resources are resolved against the composer on each execution, so swapping an
            // id takes effect on the next run; PainterIcon is given changed flags of 0, meaning no
            // hint that any argument is unchanged.
            IconButtonKt.PainterIcon(PainterResources_androidKt.painterResource(this.painterRes, composer, 0), StringResources_androidKt.stringResource(this.contentDescriptionRes, composer, 0), this.modifier, this.tint, composer, 0);
        } else {
            // Keeps the icon emitted last time as it was.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
