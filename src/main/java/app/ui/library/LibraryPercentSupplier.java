/*
 * Supplies the reading progress of one selectable book as display text, formatting
 * book.data.progress with formatProgress and appending a percent sign.
 */
package app.ui.library;

import kotlin.jvm.functions.Function0;

import ua.calralia.book_story.core.helpers.PrimitiveHelpersKt;
import ua.calralia.book_story.presentation.library.model.SelectableBook;

public final class LibraryPercentSupplier implements Function0 {
    public final int variant;
    public final SelectableBook book;

    public LibraryPercentSupplier(SelectableBook book, int variant) {
        this.variant = variant;
        this.book = book;
    }

    @Override
    public final Object invoke() {
        // Both branches produce the same text, so the variant value does not change the result.
        switch (variant) {
            case 0:
                return PrimitiveHelpersKt.formatProgress(this.book.data.progress).concat("%");
            default:
                return PrimitiveHelpersKt.formatProgress(this.book.data.progress).concat("%");
        }
    }
}
