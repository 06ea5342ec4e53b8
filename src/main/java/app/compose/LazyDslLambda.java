/*
 * Holds every argument of a lazy layout call and replays that call when invoked with a Composer,
 * so the layout can run again later with the same inputs. kind picks which of two LazyDslKt
 * functions receives them. arrangement and alignment are stored as Object, so one class serves
 * both axes. Each invoke forces the low changed bit and forwards defaults as it is. The fields are
 * final, so repeated invokes replay identical arguments.
 */
package app.compose;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Deferred call that re-invokes one of two LazyDslKt functions with the captured arguments. kind 0
 * calls b and requires arrangement to be an Arrangement.Horizontal and alignment an
 * Alignment.Vertical. Every other kind calls a with the vertical arrangement and horizontal
 * alignment pair. A mismatched pair throws ClassCastException at the cast.
 */
public final class LazyDslLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final LazyListState state;
    public final PaddingValues contentPadding;
    /**
     * Typed as Object because its expected type depends on kind; nothing checks it until invoke
     * casts it.
     */
    public final Object arrangement;
    public final Object alignment;
    public final FlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final OverscrollEffect overscrollEffect;
    public final Function1 content;
    /**
     * changed and defaults are the flag words captured from the call being replayed; this class
     * forwards them but does not interpret them.
     */
    public final int changed;
    public final int defaults;

    /**
     * kind comes last in the parameter list though it is the first field assigned. All twelve
     * values are stored as given, with no null or type check.
     */
    public LazyDslLambda(Modifier modifier, LazyListState state, PaddingValues contentPadding, Object arrangement, Object alignment, FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect, Function1 content, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.state = state;
        this.contentPadding = contentPadding;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.overscrollEffect = overscrollEffect;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                Arrangement.Horizontal horizontalArrangement = (Arrangement.Horizontal) this.arrangement;
                Alignment.Vertical verticalAlignment = (Alignment.Vertical) this.alignment;
                // The second argument is unboxed and its value thrown away. It must still be a
                // non-null Number, or the cast fails before the layout call.
                Composer composer = (Composer) first;
                ((Number) second).intValue();
                // The low bit of changed is always set before the flags are passed on, so 4
                // becomes 5. defaults is passed unchanged.
                int changedFlags = RecomposeScopeImplKt.a(this.changed | 1);
                // Arguments go out in the captured order, with composer placed just before the two
                // flag words.
                LazyDslKt.b(this.modifier, this.state, this.contentPadding, horizontalArrangement, verticalAlignment, this.flingBehavior, this.userScrollEnabled, this.overscrollEffect, this.content, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            // kind 1 and every other value except 0, negatives included, land here.
            default: {
                Arrangement.Vertical verticalArrangement = (Arrangement.Vertical) this.arrangement;
                Alignment.Horizontal horizontalAlignment = (Alignment.Horizontal) this.alignment;
                Composer composer = (Composer) first;
                ((Number) second).intValue();
                // Same flag handling as kind 0: changed 2 becomes 3.
                int changedFlags = RecomposeScopeImplKt.a(this.changed | 1);
                LazyDslKt.a(this.modifier, this.state, this.contentPadding, verticalArrangement, horizontalAlignment, this.flingBehavior, this.userScrollEnabled, this.overscrollEffect, this.content, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
