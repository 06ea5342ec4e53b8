/*
 * Re-invokes the library empty placeholder composable with the box scope, the empty, searching and
 * filtered flags and the action callback captured at construction. Each invoke casts its first
 * argument to a Composer and returns Unit once the placeholder call finishes.
 */
package app.ui.library;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ua.calralia.book_story.ui.library.LibraryEmptyPlaceholderKt;

public final class LibraryEmptyPlaceholderCall implements Function2 {
    public final BoxScope scope;
    public final boolean isEmpty;
    public final boolean isSearching;
    public final boolean isFiltered;
    public final Function1 onActionClick;

    public LibraryEmptyPlaceholderCall(BoxScope scope, boolean isEmpty, boolean isSearching, boolean isFiltered, Function1 onActionClick, int i) {
        this.scope = scope;
        this.isEmpty = isEmpty;
        this.isSearching = isSearching;
        this.isFiltered = isFiltered;
        this.onActionClick = onActionClick;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // The flags are built from the constant 7 rather than from a stored value, so every call
        // passes the same flags to the placeholder.
        int j = RecomposeScopeImplKt.updateChangedFlags(7);
        LibraryEmptyPlaceholderKt.LibraryEmptyPlaceholder(this.scope, this.isEmpty, this.isSearching, this.isFiltered, this.onActionClick, composer, j);
        return Unit.INSTANCE;
    }
}
