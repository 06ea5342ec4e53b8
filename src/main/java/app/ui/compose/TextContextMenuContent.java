/*
 * Adapts a BasicTextContextMenuProvider and a callback into a Function2, which composition calls
 * with a Composer and an Integer of changed flags. Both kinds make the same call to the provider's
 * b, passing the callback, the composer and the constant 7 converted to flags, so kind does not
 * change the behaviour.
 */
package app.ui.compose;

import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextContextMenuContent implements Function2 {
    public final int kind;
    public final BasicTextContextMenuProvider provider;
    /**
     * Both the provider and the callback are captured at construction and reused unchanged on
     * every invoke.
     */
    public final Function0 callback;

    /**
     * kind comes from the last int argument.
     */
    public TextContextMenuContent(BasicTextContextMenuProvider basicTextContextMenuProvider, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.provider = basicTextContextMenuProvider;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // The next statement requires the second argument to be a non-null Integer, throwing
        // ClassCastException or NullPointerException otherwise, before the provider is reached.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                // Converts the constant 7, with bits 0 to 2 set, for the flags, independent of the
                // Integer passed in.
                int flags = RecomposeScopeImplKt.updateChangedFlags(7);
                this.provider.b(this.callback, composer, flags);
                return Unit.INSTANCE;
            default:
                // Makes the same call with the same flags as case 0, so any kind behaves
                // identically.
                int defaultFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                this.provider.b(this.callback, composer, defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
