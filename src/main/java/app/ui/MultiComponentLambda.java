/*
 * Replays one of several composable calls when invoked with a Composer and a changed mask,
 * returning Unit. Depending on the variant, the call goes to the app theme, the browse back
 * handler or a library list item. Each constructor sets variant and places its arguments in the
 * shared onAction, target and onCallback slots beside two booleans, so slot names fit only some
 * variants. invoke casts the slots back in each target's parameter order. Every branch forwards
 * the stored mask with bit 0 set through updateChangedFlags, and the changed argument itself is
 * never read.
 */
package app.ui;

import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ua.calralia.book_story.presentation.library.model.SelectableBook;
import ua.calralia.book_story.ui.browse.BrowseBackHandlerKt;
import ua.calralia.book_story.ui.library.LibraryListItemKt;
import ua.calralia.book_story.ui.theme.ThemeKt;
import ua.calralia.book_story.ui.theme.model.Theme;
import ua.calralia.book_story.ui.theme.model.ThemeContrast;

/**
 * Restart lambda shared by several composables; {@code variant} selects which one is recomposed.
 */
public final class MultiComponentLambda implements Function2 {
    /**
     * Value 1 reaches AppTheme and value 2 reaches BrowseBackHandler; any other value takes the
     * LibraryListItem branch.
     */
    public final int variant;
    /**
     * Holds a Function1 in variants 0, 2 and 3, and the Theme in variant 1.
     */
    public final Object onAction;
    /**
     * The first boolean of each target, whatever role it has there; enabled is passed as the
     * second.
     */
    public final boolean selected;
    public final boolean enabled;
    /**
     * Holds the Modifier, ThemeContrast, second Function1 or SelectableBook for variants 0 to 3 in
     * turn.
     */
    public final Object target;
    /**
     * Holds the CheckboxColors, the Function2 content, the third Function1 or the Function0 for
     * variants 0 to 3 in turn.
     */
    public final Object onCallback;
    public final int changedFlags;

    public MultiComponentLambda(boolean selected, Function1 function1, Modifier modifier, boolean enabled, CheckboxColors checkboxColors, int changedFlags) {
        this.variant = 0;
        this.selected = selected;
        this.onAction = function1;
        this.target = modifier;
        this.enabled = enabled;
        this.onCallback = checkboxColors;
        this.changedFlags = changedFlags;
    }

    public MultiComponentLambda(Theme theme, boolean selected, boolean enabled, ThemeContrast themeContrast, Function2 function2, int changedFlags) {
        this.variant = 1;
        this.onAction = theme;
        this.selected = selected;
        this.enabled = enabled;
        this.target = themeContrast;
        this.onCallback = function2;
        this.changedFlags = changedFlags;
    }

    public MultiComponentLambda(boolean selected, boolean enabled, Function1 function1, Function1 function12, Function1 function13, int changedFlags) {
        this.variant = 2;
        this.selected = selected;
        this.enabled = enabled;
        this.onAction = function1;
        this.target = function12;
        this.onCallback = function13;
        this.changedFlags = changedFlags;
    }

    /**
     * Puts the book in target and the two callbacks in onAction and onCallback, which is where the
     * LibraryListItem branch reads them.
     */
    public MultiComponentLambda(SelectableBook selectableBook, boolean selected, boolean enabled, Function1 function1, Function0 function0, int changedFlags) {
        this.variant = 3;
        this.target = selectableBook;
        this.selected = selected;
        this.enabled = enabled;
        this.onAction = function1;
        this.onCallback = function0;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return this.invoke((Composer)p1, ((Number)p2).intValue());
    }

    private final Unit invoke(Composer composer, int changed) {
        switch (this.variant) {
            case 1: {
                // OR with 1 sets bit 0, so a stored mask of 2 reaches updateChangedFlags as 3.
                ThemeKt.AppTheme((Theme)this.onAction, (boolean)this.selected, (boolean)this.enabled, (ThemeContrast)this.target, (Function2)this.onCallback, composer, (int)RecomposeScopeImplKt.updateChangedFlags((int)(this.changedFlags | 1)));
                break;
            }
            case 2: {
                // The three Function1 slots are passed in onAction, target, onCallback order, the
                // same order the variant 2 constructor filled them.
                BrowseBackHandlerKt.BrowseBackHandler((boolean)this.selected, (boolean)this.enabled, (Function1)this.onAction, (Function1)this.target, (Function1)this.onCallback, composer, (int)RecomposeScopeImplKt.updateChangedFlags((int)(this.changedFlags | 1)));
                break;
            }
            default: {
                LibraryListItemKt.LibraryListItem((SelectableBook)this.target, (boolean)this.selected, (boolean)this.enabled, (Function1)this.onAction, (Function0)this.onCallback, composer, (int)RecomposeScopeImplKt.updateChangedFlags((int)(this.changedFlags | 1)));
            }
        }
        return Unit.INSTANCE;
    }
}
