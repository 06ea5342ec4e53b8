/*
 * Holds the arguments of one of two composable calls and replays that call when invoked with a
 * composer, returning Unit. The variant field picks the target. The library dialog receives title
 * as a String and callback and content as Function1 values. The pinnable lazy layout item receives
 * title as a plain key object, callback as the pinned item list and content as a composable
 * lambda. Both paths share index and the stored changed flags.
 */
package app.ui.library;

import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ua.calralia.book_story.ui.library.LibraryDialogKt;

public final class LibraryDialogOrPinnableItemCall implements Function2 {
    // 0 calls the library dialog, anything else the pinnable lazy layout item.
    public final int variant;
    public final Object title;
    public final int index;
    public final Object callback;
    public final Function content;
    public final int changed;

    /**
     * Arguments are stored as given, with variant last even though it is declared first. Their
     * runtime types must match what the chosen branch casts them to, or invoke throws
     * ClassCastException.
     */
    public LibraryDialogOrPinnableItemCall(Object title, int index, Object callback, Function content, int changed, int variant) {
        this.variant = variant;
        this.title = title;
        this.index = index;
        this.callback = callback;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (variant) {
            case 0:
                String titleText = (String) title;
                Function1 callbackFunction = (Function1) callback;
                Function1 contentFunction = (Function1) content;
                Composer composer = (Composer) composerObj;
                // Example: a stored changed of 4 becomes 4 | 1 = 5 before passing through
                // updateChangedFlags. The other branch repeats the same step.
                int j = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                LibraryDialogKt.LibraryDialog(titleText, index, callbackFunction, contentFunction, composer, j);
                return Unit.INSTANCE;
            default:
                LazyLayoutPinnedItemList lazyLayoutPinnedItemList = (LazyLayoutPinnedItemList) callback;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) content;
                Composer composer2 = (Composer) composerObj;
                int j2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                LazyLayoutPinnableItemKt.LazyLayoutPinnableItem(title, index, lazyLayoutPinnedItemList, (Function2) composableLambdaImpl, composer2, j2);
                return Unit.INSTANCE;
        }
    }
}
