/*
 * Captures every argument of the library top bar composable, from selection, search and drawer
 * state to the callbacks, and re-emits the bar when invoked. Instances built by the first
 * constructor act as content lambdas: they read the flags passed in and either draw the bar or
 * skip the group. Instances from the second constructor act as restart lambdas and always redraw
 * with flags from updateChangedFlags(1). Both paths return Unit and pass the same eighteen
 * captured values in the same order.
 */
package app.ui.library;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ua.calralia.book_story.ui.library.LibraryTopBarKt;

public final class LibraryTopBarCall implements Function2 {
    // 0 for the content lambda, 1 for the restart lambda.
    public final int variant;
    public final List selectedBooks;
    public final int selectedCount;
    public final boolean isSelecting;
    public final boolean isSearching;
    public final boolean isDrawerOpen;
    public final String searchQuery;
    public final int searchCursor;
    public final FocusRequester focusRequester;
    public final boolean isSearchFocused;
    public final boolean isFiltered;
    public final Function1 onSearchChange;
    public final Function1 onSearchClose;
    public final Function1 onSelectAll;
    public final Function1 onDeselectAll;
    public final Function1 onDeleteClick;
    public final Function1 onSortClick;
    public final Function1 onSettingsClick;
    public final Function1 onBackClick;

    /**
     * Builds a content lambda with variant 0. Parameter order matches the LibraryTopBar calls in
     * invoke, so a reordering here must be mirrored there.
     */
    public LibraryTopBarCall(List selectedBooks, int selectedCount, boolean isSelecting, boolean isSearching, boolean isDrawerOpen, String searchQuery, int searchCursor, FocusRequester focusRequester, boolean isSearchFocused, boolean isFiltered, Function1 onSearchChange, Function1 onSearchClose, Function1 onSelectAll, Function1 onDeselectAll, Function1 onDeleteClick, Function1 onSortClick, Function1 onSettingsClick, Function1 onBackClick) {
        this.variant = 0;
        this.selectedBooks = selectedBooks;
        this.selectedCount = selectedCount;
        this.isSelecting = isSelecting;
        this.isSearching = isSearching;
        this.isDrawerOpen = isDrawerOpen;
        this.searchQuery = searchQuery;
        this.searchCursor = searchCursor;
        this.focusRequester = focusRequester;
        this.isSearchFocused = isSearchFocused;
        this.isFiltered = isFiltered;
        this.onSearchChange = onSearchChange;
        this.onSearchClose = onSearchClose;
        this.onSelectAll = onSelectAll;
        this.onDeselectAll = onDeselectAll;
        this.onDeleteClick = onDeleteClick;
        this.onSortClick = onSortClick;
        this.onSettingsClick = onSettingsClick;
        this.onBackClick = onBackClick;
    }

    /**
     * This overload differs from the other constructor only by its trailing int, and it fixes
     * variant at 1 so invoke takes the restart branch.
     */
    public LibraryTopBarCall(List selectedBooks, int selectedCount, boolean isSelecting, boolean isSearching, boolean isDrawerOpen, String searchQuery, int searchCursor, FocusRequester focusRequester, boolean isSearchFocused, boolean isFiltered, Function1 onSearchChange, Function1 onSearchClose, Function1 onSelectAll, Function1 onDeselectAll, Function1 onDeleteClick, Function1 onSortClick, Function1 onSettingsClick, Function1 onBackClick, int i) {
        this.variant = 1;
        this.selectedBooks = selectedBooks;
        this.selectedCount = selectedCount;
        this.isSelecting = isSelecting;
        this.isSearching = isSearching;
        this.isDrawerOpen = isDrawerOpen;
        this.searchQuery = searchQuery;
        this.searchCursor = searchCursor;
        this.focusRequester = focusRequester;
        this.isSearchFocused = isSearchFocused;
        this.isFiltered = isFiltered;
        this.onSearchChange = onSearchChange;
        this.onSearchClose = onSearchClose;
        this.onSelectAll = onSelectAll;
        this.onDeselectAll = onDeselectAll;
        this.onDeleteClick = onDeleteClick;
        this.onSortClick = onSortClick;
        this.onSettingsClick = onSettingsClick;
        this.onBackClick = onBackClick;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (variant) {
            case 0:
                Composer composer = (Composer) composerObj;
                // changedObj must be an Integer; a null or any other type makes this cast or
                // unboxing throw.
                int intValue = ((Integer) changedObj).intValue();
                // Example: flags of 2 give 2 & 3 = 2, so notSkipped is false and skipBit is 0,
                // which lets the composer skip. Flags of 3 give 3 & 3 = 3, so notSkipped is true
                // and skipBit is 1.
                boolean notSkipped = (intValue & 3) != 2;
                int skipBit = intValue & 1;
                // Draws the top bar unless the composer lets this group be skipped.
                if (composer.shouldExecute(notSkipped, skipBit)) {
                    // Both trailing flag arguments are 0 on this path, unlike in the restart
                    // branch.
                    LibraryTopBarKt.LibraryTopBar(this.selectedBooks, this.selectedCount, this.isSelecting, this.isSearching, this.isDrawerOpen, this.searchQuery, this.searchCursor, this.focusRequester, this.isSearchFocused, this.isFiltered, this.onSearchChange, this.onSearchClose, this.onSelectAll, this.onDeselectAll, this.onDeleteClick, this.onSortClick, this.onSettingsClick, this.onBackClick, composer, 0, 0);
                } else {
                    // Skipping moves the composer past this group's end without calling
                    // LibraryTopBar.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                composer = (Composer) composerObj;
                // The restart branch does not inspect changedObj; it always calls LibraryTopBar
                // with flags derived from 1.
                int j = RecomposeScopeImplKt.updateChangedFlags(1);
                LibraryTopBarKt.LibraryTopBar(this.selectedBooks, this.selectedCount, this.isSelecting, this.isSearching, this.isDrawerOpen, this.searchQuery, this.searchCursor, this.focusRequester, this.isSearchFocused, this.isFiltered, this.onSearchChange, this.onSearchClose, this.onSelectAll, this.onDeselectAll, this.onDeleteClick, this.onSortClick, this.onSettingsClick, this.onBackClick, composer, j, 0);
                return Unit.INSTANCE;
        }
    }
}
