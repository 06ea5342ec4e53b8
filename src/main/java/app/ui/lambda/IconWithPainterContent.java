package app.ui.lambda;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws a tinted icon from a drawable resource, using a string resource as its description.
 */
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
        boolean shouldCompose = (changed & 3) != 2;
        ComposerImpl composerImpl = (ComposerImpl)composer;
        // Composes unless the two low bits of changed equal 2.
        if (composerImpl.P(changed & 1, shouldCompose)) {
            // Both ids are looked up on every composition and must name existing resources.
            IconKt.a(PainterResources_androidKt.a(this.painterRes, composerImpl), StringResources_androidKt.a(this.contentDescriptionRes, composerImpl), this.modifier, this.tint, composerImpl, 0, 0);
        } else {
            composerImpl.S();
        }
        return Unit.INSTANCE;
    }
}
