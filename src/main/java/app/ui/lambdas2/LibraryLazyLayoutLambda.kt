package app.ui.lambdas2

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridInterval
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import k1.CreditSpec
import ua.calralia.book_story.ui.library.LibraryGridItems1
import ua.calralia.book_story.ui.library.LibraryGridItems2
import ua.calralia.book_story.ui.library.LibraryGridItems4
import ua.calralia.book_story.ui.library.LibraryGridItems5
import ua.calralia.book_story.ui.library.LibraryListItems1
import ua.calralia.book_story.ui.library.LibraryListItems2
import ua.calralia.book_story.ui.library.LibraryListItems3
import ua.calralia.book_story.ui.library.LibraryListItems4

/**
 * Adds all library items as one interval: kind 0 to a lazy grid, any other kind to a lazy list.
 */
public class LibraryLazyLayoutLambda(
    public val items: List<Any>,
    public val content: ComposableLambdaImpl,
    public val kind: Int,
) : (Any?) -> Any?
{
    override fun invoke(p1: Any?): Any?
    {
        when (kind) {
            0 -> {
                // The interval length is items.size, so an empty list adds no visible items. The
                // ComposableLambdaImpl integer is its group key and must stay fixed.
                val scope = p1 as LazyGridScope
                (scope as LazyGridIntervalContent).intervals.addInterval(items.size, LazyGridInterval(LibraryGridItems2(CreditSpec(9), items), LazyGridIntervalContent.DefaultSpan, LibraryGridItems4(items, LibraryGridItems1), ComposableLambdaImpl(LibraryGridItems5(items, content), true, -1117249557)))
            }

            else -> {
                // The list counterpart of the grid branch. It uses the items() helper with the
                // same item count and its own fixed group key.
                val scope = p1 as LazyListScope
                (scope as LazyListIntervalContent).items(items.size, LibraryListItems2(CreditSpec(10), items), LibraryListItems3(items, LibraryListItems1), ComposableLambdaImpl(LibraryListItems4(items, content), true, 802480018))
            }
        }
        return Unit
    }
}
