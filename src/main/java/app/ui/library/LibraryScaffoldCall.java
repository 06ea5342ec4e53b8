/*
 * Holds the arguments of one LibraryScaffold call plus two stored masks, and when invoked with a
 * Composer, calls LibraryScaffold again with them. The constructor sets each field once and invoke
 * only reads them, so each replay uses the references and values from construction. invoke builds
 * three masks through updateChangedFlags, a fixed constant first and then changedA and changedB as
 * stored, and passes them after the composer. The callbacks are only forwarded and are never
 * called here.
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
import ua.calralia.book_story.ui.library.LibraryScaffoldKt;

/**
 * Captures every argument of LibraryScaffold plus two change masks so the call can be replayed
 * through a Composer. Field order follows the callee's parameters. Two same-typed fields swapped
 * would compile but reach the wrong parameters.
 */
public final class LibraryScaffoldCall implements Function2 {
    /**
     * Stores the caller's List reference, so later changes made to that list object are seen at
     * invoke time.
     */
    public final List books;
    public final int columnCount;
    public final boolean showCovers;
    public final LibraryTitlePosition titlePosition;
    public final boolean isSelecting;
    public final boolean isSearching;
    public final boolean isFocused;
    public final String searchQuery;
    public final int searchCursor;
    public final FocusRequester focusRequester;
    public final boolean isDrawerOpen;
    public final boolean isLoading;
    /**
     * pullRefreshState sits right after isLoading here, and the field list has no isEmpty, title,
     * onRefresh or onSettingsClick. The argument order differs from LibraryContentCall, so code
     * cannot be copied between the two classes position by position.
     */
    public final PullRefreshState pullRefreshState;
    public final LibraryLayout layout;
    public final int scrollOffset;
    public final boolean isRefreshing;
    /**
     * Eleven Function1 callbacks follow, from onBookClick to onSearchOpen, in the order
     * LibraryScaffold receives them.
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
    public final Function1 onSearchOpen;
    /**
     * Becomes the second mask after the composer. No bit is ORed in, so a stored 0 reaches
     * updateChangedFlags as 0, unlike the classes that apply changed | 1.
     */
    public final int changedA;
    /**
     * Becomes the third and last mask, and also reaches updateChangedFlags unmodified.
     */
    public final int changedB;

    /**
     * The two final parameters fill changedA and then changedB. Swapping them at a call site
     * compiles, but it sends each mask to the other position.
     */
    public LibraryScaffoldCall(List books, int columnCount, boolean showCovers, LibraryTitlePosition titlePosition, boolean isSelecting, boolean isSearching, boolean isFocused, String searchQuery, int searchCursor, FocusRequester focusRequester, boolean isDrawerOpen, boolean isLoading, PullRefreshState pullRefreshState, LibraryLayout layout, int scrollOffset, boolean isRefreshing, Function1 onBookClick, Function1 onBookLongClick, Function1 onSelectAll, Function1 onDeleteClick, Function1 onSortClick, Function1 onLayoutChange, Function1 onTitlePositionChange, Function1 onImportClick, Function1 onSearchChange, Function1 onSearchClose, Function1 onSearchOpen, int i, int changedA, int changedB) {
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
        this.pullRefreshState = pullRefreshState;
        this.layout = layout;
        this.scrollOffset = scrollOffset;
        this.isRefreshing = isRefreshing;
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
        this.onSearchOpen = onSearchOpen;
        this.changedA = changedA;
        this.changedB = changedB;
    }

    /**
     * Reads only the Composer from its arguments. A non-Composer first argument throws
     * ClassCastException before any mask is computed.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // changedObj is not read.
        Composer composer = (Composer) composerObj;
        // The first mask is a constant, 805306369, which is 0x30000001: bit 0 plus bits 28 and 29.
        // It does not depend on changedA or changedB.
        int j = RecomposeScopeImplKt.updateChangedFlags(805306369);
        // changedA and changedB go through updateChangedFlags exactly as stored, without bit 0
        // being set.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changedA);
        // After the composer, the three masks must stay in this order: the constant, then
        // changedA, then changedB.
        LibraryScaffoldKt.LibraryScaffold(this.books, this.columnCount, this.showCovers, this.titlePosition, this.isSelecting, this.isSearching, this.isFocused, this.searchQuery, this.searchCursor, this.focusRequester, this.isDrawerOpen, this.isLoading, this.pullRefreshState, this.layout, this.scrollOffset, this.isRefreshing, this.onBookClick, this.onBookLongClick, this.onSelectAll, this.onDeleteClick, this.onSortClick, this.onLayoutChange, this.onTitlePositionChange, this.onImportClick, this.onSearchChange, this.onSearchClose, this.onSearchOpen, composer, j, a, RecomposeScopeImplKt.updateChangedFlags(this.changedB));
        // Returns Unit.INSTANCE to satisfy Function2's Object result, and callers get no other
        // value.
        return Unit.INSTANCE;
    }
}
