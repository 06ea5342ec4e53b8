/*
 * Packs the arguments of one of two composable calls into a single Function2, so the call can be
 * replayed later with a Composer. Each constructor fills the same shared fields with different
 * types and records which constructor ran in variant, so a field's meaning depends on that tag.
 * When invoked, the default branch casts the fields back to the grid argument types and forwards
 * them to LazyVerticalGridWithScrollbar, along with the Composer taken from the first argument.
 */
package app.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import my.nanihadesuka.compose.ScrollbarSettings;

import ua.calralia.book_story.ui.common.components.common.LazyVerticalGridWithScrollbarKt;

public final class ButtonOrGridLambda implements Function2 {
    /**
     * Set only by the constructors, 1 by the grid form and 0 by the button form; check it before
     * casting any Object field.
     */
    public final int variant;
    public final Modifier modifier;
    public final Object content;      // variant 0: Function0; variant 1: GridCells
    public final Object state;        // variant 0: Shape; variant 1: LazyGridState
    public final boolean enabled;
    public final Object colors;       // variant 0: ButtonColors; variant 1: ScrollbarSettings
    public final Object elevation;    // variant 0: ButtonElevation; variant 1: PaddingValuesImpl
    public final Object contentPadding; // variant 0: PaddingValues; variant 1: Arrangement.Vertical
    public final Function itemContent; // variant 0: Function3; variant 1: Function1
    /**
     * Captured change bitmask; invoke does not pass it raw but sets bit 0 and runs it through
     * updateChangedFlags first.
     */
    public final int changed;
    /**
     * Second bitmask, forwarded to the grid call exactly as captured.
     */
    public final int changedAux;

    /**
     * Grid form: columns goes into content, the scrollbar settings into colors, the padding into
     * elevation and the vertical arrangement into contentPadding, so the field names do not
     * describe what the grid branch reads from them.
     */
    public ButtonOrGridLambda(
            Modifier modifier, GridCells columns, LazyGridState state,
            ScrollbarSettings colors, boolean enabled,
            PaddingValuesImpl elevation, Arrangement.Vertical contentPadding,
            Function1 itemContent, int changed, int changedAux) {
        this.variant = 1;
        this.modifier = modifier;
        this.content = columns;
        this.state = state;
        this.colors = colors;
        this.enabled = enabled;
        this.elevation = elevation;
        this.contentPadding = contentPadding;
        this.itemContent = itemContent;
        this.changed = changed;
        this.changedAux = changedAux;
    }

    /**
     * Button form: the click callback is stored in content and the shape in state, while the
     * remaining arguments land in the fields of the same name.
     */
    public ButtonOrGridLambda(
            Function0 content, Modifier modifier, boolean enabled, Shape shape,
            ButtonColors colors, ButtonElevation elevation, PaddingValues contentPadding,
            Function3 itemContent, int changed, int changedAux) {
        this.variant = 0;
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.state = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.contentPadding = contentPadding;
        this.itemContent = itemContent;
        this.changed = changed;
        this.changedAux = changedAux;
    }

    @Override
    public final Object invoke(Object input, Object action) {
        switch (variant) {
            default: {
                // Each cast requires the field to hold the grid type listed in its declaration
                // comment, otherwise a ClassCastException is thrown.
                GridCells columns = (GridCells) this.content;
                LazyGridState state = (LazyGridState) this.state;
                ScrollbarSettings colors = (ScrollbarSettings) this.colors;
                PaddingValuesImpl elevation = (PaddingValuesImpl) this.elevation;
                Arrangement.Vertical contentPadding = (Arrangement.Vertical) this.contentPadding;
                Function1 itemContent = (Function1) this.itemContent;
                // OR-ing with 1 sets bit 0 before updateChangedFlags adjusts the flags; for
                // changed = 6 the value passed in is 7.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Argument order mirrors the grid function's parameter list, with the Composer and
                // both flag words last.
                LazyVerticalGridWithScrollbarKt.LazyVerticalGridWithScrollbar(
                        modifier, columns, state, colors, enabled, elevation,
                        contentPadding, itemContent, (Composer) input,
                        updatedChanged, changedAux
                );
                return Unit.INSTANCE;
            }
        }
    }
}
