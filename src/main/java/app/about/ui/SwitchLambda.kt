/*
 * Dispatches one callable over four integer kinds, casting the untyped input to whatever that kind
 * expects. Kind 3 fills a lazy list with one item per BrowseSortOrder entry, kind 8 maps an order
 * to its name, kind 15 lays out a spacer, two fixed items and another spacer, and kind 16
 * configures a JSON builder. Kind 3 builds a kind 8 instance for its item keys, and any other kind
 * throws NoWhenBranchMatchedException.
 */
package app.about.ui

import androidx.compose.foundation.lazy.LazyListScope
import kotlinx.serialization.json.JsonBuilder
import ua.calralia.book_story.presentation.browse.model.BrowseSortOrder
import ua.calralia.book_story.ui.settings.browse.sort.components.BrowseSortOptionItem
import ua.calralia.book_story.ui.settings.general.ComposableSingletons
import app.settings.items.SpacerItem

class SwitchLambda(
    val kind: Int
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (kind) {
        3 -> {
            val scope = input as LazyListScope
            val entries = BrowseSortOrder.entries
            // Keys are the enum names, so each entry gets a distinct key.
            val key = SwitchLambda(8)
            val contentType = { _: BrowseSortOrder -> null }
            val count = entries.size
            // The !! cannot fail here because kind 8 returns a non-null name.
            val keyLambda = { index: Int -> key(entries[index])!! }
            val contentTypeLambda = { index: Int -> contentType(entries[index]) }
            scope.items(count, keyLambda, contentTypeLambda) { index -> BrowseSortOptionItem(entries[index]) }
            Unit
        }
        8 -> {
            val order = input as BrowseSortOrder
            order.name
        }
        15 -> {
            val scope = input as LazyListScope
            val padding = 16f
            val topSpacer = SpacerItem(0, padding)
            scope.item { with(topSpacer) { invoke() } }
            scope.item(content = ComposableSingletons.firstItem)
            scope.item(content = ComposableSingletons.secondItem)
            val bottomSpacer = SpacerItem(1, padding)
            scope.item { with(bottomSpacer) { invoke() } }
            Unit
        }
        16 -> {
            val builder = input as JsonBuilder
            // Decoding then skips JSON keys that have no matching property instead of failing.
            builder.ignoreUnknownKeys = true
            Unit
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
