/*
 * Stores the arguments of one LibraryItem call and, when invoked with a Composer, calls
 * LibraryItem again with them. The fields are fixed at construction, and invoke derives its mask
 * only from the stored changed value.
 */
package app.ui.library;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ua.calralia.book_story.presentation.library.model.LibraryLayout;
import ua.calralia.book_story.presentation.library.model.LibraryTitlePosition;
import ua.calralia.book_story.presentation.library.model.SelectableBook;
import ua.calralia.book_story.ui.library.LibraryItemKt;

/**
 * Re-invokes LibraryItem with the captured book, layout, selection state and callbacks.
 */
public final class LibraryItemCall implements Function2 {
    /**
     * Holds the SelectableBook reference given to the constructor, and that same object is passed
     * on at each invoke.
     */
    public final SelectableBook book;
    public final LibraryLayout layout;
    public final boolean isSelected;
    public final LibraryTitlePosition titlePosition;
    public final boolean isSelecting;
    public final Function1 onClick;
    /**
     * Typed Function0 rather than Function1 like onClick, so passing an onClick-style callback
     * here would not compile.
     */
    public final Function0 onLongClick;
    public final int changed;

    public LibraryItemCall(SelectableBook book, LibraryLayout layout, boolean isSelected, LibraryTitlePosition titlePosition, boolean isSelecting, Function1 onClick, Function0 onLongClick, int changed) {
        this.book = book;
        this.layout = layout;
        this.isSelected = isSelected;
        this.titlePosition = titlePosition;
        this.isSelecting = isSelecting;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // changedObj is not read.
        Composer composer = (Composer) composerObj;
        // Bit 0 is set on the stored mask before updateChangedFlags, so changed 8 becomes 9.
        int j = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // Arguments follow constructor order. isSelected and isSelecting are both booleans, so
        // swapping them would still compile but pass the wrong flag.
        LibraryItemKt.LibraryItem(this.book, this.layout, this.isSelected, this.titlePosition, this.isSelecting, this.onClick, this.onLongClick, composer, j);
        return Unit.INSTANCE;
    }
}
