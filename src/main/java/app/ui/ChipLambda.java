/*
 * Stores every argument of a selectable chip call and replays it through ChipKt.b when invoked
 * with a Composer, returning Unit. The second invoke argument is never read. The mask passed on
 * always comes from RecomposeScopeImplKt.a applied to the fixed value 3457, so the call does not
 * depend on the mask the runtime supplies.
 */
package app.ui;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.material3.SelectableChipElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipLambda implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final ComposableLambdaImpl content;
    public final Modifier modifier;
    public final boolean selected;
    public final Shape shape;
    public final SelectableChipColors colors;
    public final SelectableChipElevation elevation;
    public final BorderStroke border;

    /**
     * The trailing int is accepted but never stored, so it has no effect on later calls.
     */
    public ChipLambda(boolean enabled, Function0 function0, ComposableLambdaImpl composableLambdaImpl, Modifier modifier, boolean selected, Shape shape, SelectableChipColors selectableChipColors, SelectableChipElevation selectableChipElevation, BorderStroke borderStroke, int ignoredFlags) {
        this.enabled = enabled;
        this.onClick = function0;
        this.content = composableLambdaImpl;
        this.modifier = modifier;
        this.selected = selected;
        this.shape = shape;
        this.colors = selectableChipColors;
        this.elevation = selectableChipElevation;
        this.border = borderStroke;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        Unit unit = Unit.INSTANCE;
        // Arguments go in the constructor's order, followed by the composer and the fixed mask.
        // The content is already a ComposableLambdaImpl and is passed without a cast.
        ChipKt.b((boolean)this.enabled, (Function0)this.onClick, this.content, (Modifier)this.modifier, (boolean)this.selected, (Shape)this.shape, (SelectableChipColors)this.colors, (SelectableChipElevation)this.elevation, (BorderStroke)this.border, (Composer)composer, (int)RecomposeScopeImplKt.a((int)3457));
        return unit;
    }
}
