/*
 * Provides a Function1 whose mode decides how the argument is cast and what reaches the wrapped
 * callback. Lazy list or grid scopes and numbers are passed through, while layout coordinates are
 * replaced by a fixed focus event for browse or library. Query strings are wrapped in a
 * search-change event, and mode 10 fills a lazy list with credit items itself. Mode 8 returns the
 * callback's result, and every other mode returns Unit. Any unlisted mode, 1 included, takes the
 * else branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.wrappers

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.layout.LayoutCoordinates
import kotlin.math.roundToInt
import ua.calralia.book_story.presentation.browse.BrowseEvent
import ua.calralia.book_story.presentation.library.LibraryEvent
import ua.calralia.book_story.ui.credits.data.CreditData
import ua.calralia.book_story.ui.credits.CreditItem
import ua.calralia.book_story.presentation.about.AboutEvent
import androidx.compose.ui.unit.dp

class EventCallback(
    val callback: Function1<Any?, Any?>,
    val mode: Int,
) : Function1<Any?, Any?> {

    override fun invoke(source: Any?): Any? = when (mode) {
        0 -> {
            val scope = source as LazyListScope
            callback.invoke(scope)
            Unit
        }

        2 -> {
            val value = source as Int
            callback.invoke(value)
            Unit
        }

        3 -> {
            val coordinates = source as LayoutCoordinates
            // The coordinates are only type-checked: a different argument type throws
            // ClassCastException, and otherwise the fixed event is sent.
            callback.invoke(BrowseEvent.OnRequestFocus)
            Unit
        }

        4 -> {
            val query = source as String
            callback.invoke(BrowseEvent.OnSearchQueryChange(query))
            Unit
        }

        5 -> {
            val scope = source as LazyListScope
            callback.invoke(scope)
            Unit
        }

        6 -> {
            val scope = source as LazyGridScope
            callback.invoke(scope)
            Unit
        }

        7 -> {
            val size = source as Float
            // The float is rounded to the nearest Int, with ties going up, so 12.5f gives 13. A
            // NaN makes roundToInt throw.
            callback.invoke(size.roundToInt())
            Unit
        }

        8 -> {
            val value = source as Long
            // This is the only branch that returns the callback's result instead of Unit.
            callback.invoke(value)
        }

        9 -> {
            val scope = source as LazyListScope
            callback.invoke(scope)
            Unit
        }

        10 -> {
            val scope = source as LazyListScope
            val credits = CreditData.credits
            // One item per credit, keyed by its name; a tap opens the credit's page.
            val size = credits.size
            // Keys come from credit names, so each name must be unique in the list, because lazy
            // lists reject duplicate keys.
            scope.items(size, key = { credits[it].name }) { index ->
                val credit = credits[index]
                // Each tap sends the credit's source as the page to open.
                CreditItem(credit, 18.dp, 18.dp) { callback(AboutEvent.OnNavigateToBrowserPage(credit.source)) }
            }
            Unit
        }

        11 -> {
            val coordinates = source as LayoutCoordinates
            callback.invoke(LibraryEvent.OnRequestFocus)
            Unit
        }

        else -> {
            // A string sent here becomes a library search-change event rather than a browse one.
            val query = source as String
            callback.invoke(LibraryEvent.OnSearchQueryChange(query))
            Unit
        }
    }

}
