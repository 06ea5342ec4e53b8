/*
 * Holds one set of Scaffold arguments and passes them back to ScaffoldKt.a each time it is invoked
 * with a composer and an int. The constructor copies the twelve values into final fields. Invoke
 * forwards them in the same order, adding the given composer and the first flag word recomputed.
 */
package app.ui;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for ScaffoldKt.a. It stores every argument so that the call can be repeated with
 * the same values.
 */
public final class ScaffoldRestartLambda implements Function2 {
    /**
     * These fields are final and never reassigned, so every invocation repeats the call with
     * identical arguments.
     */
    public final Modifier modifier;
    public final Function2 topBar;
    public final Function2 snackbarHost;
    public final Function2 floatingActionButton;
    public final Function2 bottomBar;
    public final int containerColor;
    public final long contentColor;
    public final long contentWindowInsets;
    public final WindowInsets windowInsets;
    public final Function3 content;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * Arguments are forwarded in constructor order, so the int and long parameters must stay in
     * the positions ScaffoldKt.a expects.
     */
    public ScaffoldRestartLambda(Modifier modifier, Function2<? super Composer, ? super Integer, Unit> function2, Function2<? super Composer, ? super Integer, Unit> function22, Function2<? super Composer, ? super Integer, Unit> function23, Function2<? super Composer, ? super Integer, Unit> function24, int containerColor, long contentColor, long contentWindowInsets, WindowInsets windowInsets, Function3 function3, int changedFlags, int changedFlags2) {
        // Each constructor argument is stored unchanged, and the Function2 parameters lose their
        // type arguments in the raw fields.
        this.modifier = modifier;
        this.topBar = function2;
        this.snackbarHost = function22;
        this.floatingActionButton = function23;
        this.bottomBar = function24;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.contentWindowInsets = contentWindowInsets;
        this.windowInsets = windowInsets;
        this.content = function3;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The generic entry point unboxes its arguments: p1 must be a Composer and p2 a Number, or
        // the casts throw ClassCastException.
        return this.invoke((Composer)p1, ((Number)p2).intValue());
    }

    /**
     * Returns Unit.INSTANCE so the bridge above can hand it back as the Function2 result.
     */
    private final Unit invoke(Composer composer, int changed) {
        // Only the first flag word gets bit 0 set, so 8 becomes 9. changedFlags2 is passed through
        // as stored.
        ScaffoldKt.a(this.modifier, this.topBar, this.snackbarHost, this.floatingActionButton, this.bottomBar, this.containerColor, this.contentColor, this.contentWindowInsets, this.windowInsets, this.content, composer, (int)RecomposeScopeImplKt.a((int)(this.changedFlags | 1)), (int)this.changedFlags2);
        return Unit.INSTANCE;
    }
}
