/*
 * Holds the arguments of one composable call and replays that call when invoked with a Composer
 * and a boxed changed mask, then returns Unit. Each constructor fixes variant and spreads its
 * arguments over six shared slots plus checked, so a field's name does not describe its content in
 * every variant. invoke switches on variant and casts each slot back to the type its target
 * expects. Variant 3 calls BrowseDialog, variant 4 calls BrowseItem, and any other value takes the
 * MagazineHeaderBar branch.
 */
package app.ui;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.state.ToggleableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ua.calralia.book_story.presentation.browse.model.BrowseLayout;
import ua.calralia.book_story.presentation.browse.model.SelectableFile;
import ua.calralia.book_story.ui.browse.BrowseDialogKt;
import ua.calralia.book_story.ui.browse.BrowseItemKt;
import ua.calralia.book_story.ui.magazine.MagazineHeaderBarKt;

/**
 * Restart lambda shared by several composables; {@code variant} selects which one is recomposed.
 */
public final class BrowseComposeLambda implements Function2 {
    /**
     * Picks the branch in invoke; each constructor sets it, and only the first one takes it from
     * its caller.
     */
    public final int variant;
    /**
     * Read as the Modifier by BrowseItem and MagazineHeaderBar, but as BrowseDialog's List in
     * variant 3.
     */
    public final Object modifier;
    /**
     * Holds the BrowseLayout in variant 4, the first String argument in variant 3 and the
     * ImageVector in variant 5.
     */
    public final Object state;
    public final boolean checked;
    /**
     * Holds the SelectableFile in variant 4, the first Function1 in variant 3 and the first String
     * in variant 5.
     */
    public final Object interactionSource;
    public final Object onClick;
    /**
     * Holds the second Function0 in variant 4, the third Function1 in variant 3 and the second
     * String in variant 5.
     */
    public final Object onLongClick;
    /**
     * The mask recorded at construction. The changed argument of invoke is never read; every
     * branch uses this stored value.
     */
    public final int changedFlags;

    /**
     * The caller supplies variant here, so which slot means what depends on the branch that value
     * selects in invoke.
     */
    public BrowseComposeLambda(Modifier modifier, Object object, boolean checked, Object object2, Object object3, Function3 function3, int changedFlags, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.state = object;
        this.checked = checked;
        this.interactionSource = object2;
        this.onClick = object3;
        this.onLongClick = function3;
        this.changedFlags = changedFlags;
    }

    public BrowseComposeLambda(boolean checked, ToggleableState toggleableState, Modifier modifier, CheckboxColors checkboxColors, Stroke stroke, Stroke stroke2, int changedFlags) {
        this.variant = 0;
        this.checked = checked;
        this.state = toggleableState;
        this.modifier = modifier;
        this.interactionSource = checkboxColors;
        this.onClick = stroke;
        this.onLongClick = stroke2;
        this.changedFlags = changedFlags;
    }

    public BrowseComposeLambda(Modifier modifier, BrowseLayout browseLayout, SelectableFile selectableFile, boolean checked, Function0 function0, Function0 function02, int changedFlags) {
        this.variant = 4;
        this.modifier = modifier;
        this.state = browseLayout;
        this.interactionSource = selectableFile;
        this.checked = checked;
        this.onClick = function0;
        this.onLongClick = function02;
        this.changedFlags = changedFlags;
    }

    public BrowseComposeLambda(String string, boolean checked, List list, Function1 function1, Function1 function12, Function1 function13, int changedFlags) {
        this.variant = 3;
        this.state = string;
        this.checked = checked;
        this.modifier = list;
        this.interactionSource = function1;
        this.onClick = function12;
        this.onLongClick = function13;
        this.changedFlags = changedFlags;
    }

    /**
     * The ignoredFlags argument is not stored; only changedFlags later reaches MagazineHeaderBar.
     */
    public BrowseComposeLambda(ImageVector imageVector, String string, boolean checked, Function0 function0, Modifier modifier, String string2, int ignoredFlags, int changedFlags) {
        this.variant = 5;
        this.state = imageVector;
        this.interactionSource = string;
        this.checked = checked;
        this.onClick = function0;
        this.modifier = modifier;
        this.onLongClick = string2;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Unboxes the mask through Number, so any boxed integer type works. A first argument that
        // is not a Composer fails the cast with ClassCastException.
        return this.invoke((Composer)p1, ((Number)p2).intValue());
    }

    private final Unit invoke(Composer composer, int changed) {
        switch (this.variant) {
            case 3: {
                // OR with 1 sets only bit 0 before updateChangedFlags. A stored mask of 6 is
                // passed on as 7, and a mask that is already odd is unchanged.
                BrowseDialogKt.BrowseDialog((String)this.state, (boolean)this.checked, (List)this.modifier, (Function1)this.interactionSource, (Function1)this.onClick, (Function1)this.onLongClick, composer, (int)RecomposeScopeImplKt.updateChangedFlags((int)(this.changedFlags | 1)));
                break;
            }
            case 4: {
                // The slots are cast in the order the variant 4 constructor filled them: the
                // modifier, layout, file and checked flag, then the two Function0 callbacks.
                BrowseItemKt.BrowseItem((Modifier)this.modifier, (BrowseLayout)this.state, (SelectableFile)this.interactionSource, (boolean)this.checked, (Function0)this.onClick, (Function0)this.onLongClick, composer, (int)RecomposeScopeImplKt.updateChangedFlags((int)(this.changedFlags | 1)));
                break;
            }
            default: {
                // Unlike the other branches, the first mask comes from the constant 49, and the
                // stored mask goes in unchanged as an extra trailing argument.
                MagazineHeaderBarKt.MagazineHeaderBar((ImageVector)this.state, (String)this.interactionSource, (boolean)this.checked, (Function0)this.onClick, (Modifier)this.modifier, (String)this.onLongClick, composer, (int)RecomposeScopeImplKt.updateChangedFlags((int)49), (int)this.changedFlags);
            }
        }
        return Unit.INSTANCE;
    }
}
