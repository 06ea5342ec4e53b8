package app.ui.library

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.about.ui.CallbackLambda
import app.ui.actions.ActionTask
import ua.calralia.book_story.presentation.library.LibraryEvent
import ua.calralia.book_story.presentation.library.model.LibraryLayout
import ua.calralia.book_story.presentation.library.model.LibraryTitlePosition
import ua.calralia.book_story.presentation.library.model.SelectableBook
import ua.calralia.book_story.ui.library.LibraryItem

/**
 * Renders one SelectableBook: a tap selects through CallbackLambda kind 25, the other action opens it
 * through ActionTask kind 14.
 */
public class LibraryItemLambda(
    public val layout: LibraryLayout,
    public val showCovers: Boolean,
    public val titlePosition: LibraryTitlePosition,
    public val showProgress: Boolean,
    public val onClick: (LibraryEvent) -> Unit,
    public val onLongClick: (LibraryEvent) -> Unit,
)
{
    @Composable
    operator fun invoke(item: SelectableBook)
    {
        // remembered callbacks are rebuilt only when the book or the handler changed
        val clickCallback = remember(item, onClick) { CallbackLambda(25, onClick, item) }
        val longClickCallback = remember(item, onLongClick) { ActionTask(14, onLongClick, item) }
        @Suppress("UNCHECKED_CAST")
        LibraryItem(item, layout, showCovers, titlePosition, showProgress, clickCallback as (Boolean?) -> Unit, longClickCallback as () -> Unit)
    }
}
