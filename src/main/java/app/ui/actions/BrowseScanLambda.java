/*
 * Adapts a captured index, UriPermission, Context and action into a two-argument Compose lambda.
 * The lambda calls BrowseScanOptionItem with those values and the Composer it receives. changedArg
 * is never read, so it can be any object. The result is always Unit.
 */
package app.ui.actions;

import android.content.Context;
import android.content.UriPermission;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ua.calralia.book_story.ui.settings.browse.scan.components.BrowseScanOptionKt;

public final class BrowseScanLambda implements Function2 {
    public final int kind;

    public final int index;

    public final UriPermission permission;

    public final Context context;

    public final Function0 action;

    /**
     * The last argument becomes kind, and the other values are stored as given.
     */
    public BrowseScanLambda(int i, UriPermission uriPermission, Context context, Function0 function0, int i2, int i3) {
        this.kind = i3;
        this.index = i;
        this.permission = uriPermission;
        this.context = context;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Both branches make an identical call, so kind has no effect on what is drawn.
        switch (this.kind) {
            case 0:
                // The changed mask is built by updateChangedFlags(1) rather than taken from
                // changedArg. This is the form Compose uses when a composable is recomposed on its
                // own.
                BrowseScanOptionKt.BrowseScanOptionItem(this.index, this.permission, this.context, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                BrowseScanOptionKt.BrowseScanOptionItem(this.index, this.permission, this.context, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
