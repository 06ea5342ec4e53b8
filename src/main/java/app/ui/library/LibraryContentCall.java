/*
 * Holds the full argument list of one LibraryContent call and, when invoked as a two-argument
 * function with a Composer, calls LibraryContent again with those arguments. The constructor
 * copies each parameter into its field and invoke only reads them, so every replay uses the same
 * references and primitive values. The mask handed to the callee comes from a fixed constant, not
 * from the caller's second argument or any field. The callbacks are only forwarded, and none of
 * them is called in this class.
 */
package app.ui.library;

import androidx.compose.material.pullrefresh.PullRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ua.calralia.book_story.presentation.library.model.LibraryLayout;
import ua.calralia.book_story.presentation.library.model.LibraryTitlePosition;
import ua.calralia.book_story.ui.library.LibraryContentKt;

/**
 * Captures every argument of LibraryContent so the call can be replayed through a Composer. Field
 * order follows the callee's parameters. Two same-typed fields swapped, such as two Function1
 * callbacks or two booleans, would still compile but reach the wrong parameters. All fields are
 * final, so values like searchQuery and isRefreshing stay as they were at construction. New state
 * needs a new instance.
 */
public final class LibraryContentCall implements Function2 {
    /**
     * Stores the List reference the caller passed, not a copy. Changes made to that same list
     * object after construction are therefore visible when invoke runs.
     */
    public final List books;
    public final int columnCount;
    public final boolean showCovers;
    public final LibraryTitlePosition titlePosition;
    public final boolean isSelecting;
    public final boolean isSearching;
    public final boolean isFocused;
    /**
     * Strings are immutable, so this holds the query text exactly as it was at construction even
     * if the caller's query later changes.
     */
    public final String searchQuery;
    public final int searchCursor;
    public final FocusRequester focusRequester;
    public final boolean isDrawerOpen;
    public final boolean isLoading;
    public final boolean isEmpty;
    public final LibraryLayout layout;
    public final int scrollOffset;
    public final boolean isRefreshing;
    public final PullRefreshState pullRefreshState;
    public final String title;
    /**
     * Thirteen Function1 callbacks follow, from onBookClick to onSettingsClick. Each one is stored
     * and handed to LibraryContent unchanged.
     */
    public final Function1 onBookClick;
    public final Function1 onBookLongClick;
    public final Function1 onSelectAll;
    public final Function1 onDeleteClick;
    public final Function1 onSortClick;
    public final Function1 onLayoutChange;
    public final Function1 onTitlePositionChange;
    public final Function1 onImportClick;
    public final Function1 onSearchChange;
    public final Function1 onSearchClose;
    public final Function1 onRefresh;
    public final Function1 onSearchOpen;
    public final Function1 onSettingsClick;

    /**
     * Parameters are assigned one to one, in the same order that invoke later passes them. Adding
     * a parameter means adding a field, an assignment here and an argument at the matching
     * position in invoke.
     */
    public LibraryContentCall(List books, int columnCount, boolean showCovers, LibraryTitlePosition titlePosition, boolean isSelecting, boolean isSearching, boolean isFocused, String searchQuery, int searchCursor, FocusRequester focusRequester, boolean isDrawerOpen, boolean isLoading, boolean isEmpty, LibraryLayout layout, int scrollOffset, boolean isRefreshing, PullRefreshState pullRefreshState, String title, Function1 onBookClick, Function1 onBookLongClick, Function1 onSelectAll, Function1 onDeleteClick, Function1 onSortClick, Function1 onLayoutChange, Function1 onTitlePositionChange, Function1 onImportClick, Function1 onSearchChange, Function1 onSearchClose, Function1 onRefresh, Function1 onSearchOpen, Function1 onSettingsClick, int i) {
        this.books = books;
        this.columnCount = columnCount;
        this.showCovers = showCovers;
        this.titlePosition = titlePosition;
        this.isSelecting = isSelecting;
        this.isSearching = isSearching;
        this.isFocused = isFocused;
        this.searchQuery = searchQuery;
        this.searchCursor = searchCursor;
        this.focusRequester = focusRequester;
        this.isDrawerOpen = isDrawerOpen;
        this.isLoading = isLoading;
        this.isEmpty = isEmpty;
        this.layout = layout;
        this.scrollOffset = scrollOffset;
        this.isRefreshing = isRefreshing;
        this.pullRefreshState = pullRefreshState;
        this.title = title;
        this.onBookClick = onBookClick;
        this.onBookLongClick = onBookLongClick;
        this.onSelectAll = onSelectAll;
        this.onDeleteClick = onDeleteClick;
        this.onSortClick = onSortClick;
        this.onLayoutChange = onLayoutChange;
        this.onTitlePositionChange = onTitlePositionChange;
        this.onImportClick = onImportClick;
        this.onSearchChange = onSearchChange;
        this.onSearchClose = onSearchClose;
        this.onRefresh = onRefresh;
        this.onSearchOpen = onSearchOpen;
        this.onSettingsClick = onSettingsClick;
    }

    /**
     * A first argument that is not a Composer makes the cast throw ClassCastException before
     * LibraryContent is reached.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // changedObj is not read.
        Composer composer = (Composer) composerObj;
        // The mask is a constant and does not come from any caller. 805306369 is 0x30000001, which
        // is bit 0 plus bits 28 and 29.
        int j = RecomposeScopeImplKt.updateChangedFlags(805306369);
        // After the composer come four ints: the derived mask j, then three literal zeros. The
        // zeros do not depend on any field or on the caller, so they are identical on every
        // replay.
        LibraryContentKt.LibraryContent(this.books, this.columnCount, this.showCovers, this.titlePosition, this.isSelecting, this.isSearching, this.isFocused, this.searchQuery, this.searchCursor, this.focusRequester, this.isDrawerOpen, this.isLoading, this.isEmpty, this.layout, this.scrollOffset, this.isRefreshing, this.pullRefreshState, this.title, this.onBookClick, this.onBookLongClick, this.onSelectAll, this.onDeleteClick, this.onSortClick, this.onLayoutChange, this.onTitlePositionChange, this.onImportClick, this.onSearchChange, this.onSearchClose, this.onRefresh, this.onSearchOpen, this.onSettingsClick, composer, j, 0, 0, 0);
        return Unit.INSTANCE;
    }
}
