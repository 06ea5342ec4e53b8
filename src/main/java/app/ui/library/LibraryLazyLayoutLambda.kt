package app.ui.library

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import ua.calralia.book_story.presentation.library.model.SelectableBook

/**
 * Adds all library items as one interval: kind 0 to a lazy grid, any other kind to a lazy list.
 */
public class LibraryLazyLayoutLambda(
    public val items: List<Any>,
    public val content: @Composable (SelectableBook) -> Unit,
    public val kind: Int,
) : (Any?) -> Any?
{
    override fun invoke(p1: Any?): Any?
    {
        when (kind) {
            0 -> {
                // The interval length is items.size, so an empty list adds no visible items. The
                // items are keyed by book id.
                val scope = p1 as LazyGridScope
                scope.items(items.size, key = { (items[it] as SelectableBook).data.id }) { content(items[it] as SelectableBook) }
            }

            else -> {
                // The list counterpart of the grid branch. It uses the items() helper with the
                // same item count and its own fixed group key.
                val scope = p1 as LazyListScope
                scope.items(items.size, key = { (items[it] as SelectableBook).data.id }) { content(items[it] as SelectableBook) }
            }
        }
        return Unit
    }
}
