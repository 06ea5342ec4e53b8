/*
 * Renders one settings screen body in Compose, chosen by caseIndex. The same list state and
 * padding are handed to whichever layout is picked, so scroll position and insets come from the
 * caller.
 */
package app.settings.items

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import ua.calralia.book_story.ui.settings.appearance.AppearanceSettingsLayout
import ua.calralia.book_story.ui.settings.browse.BrowseSettingsLayout
import ua.calralia.book_story.ui.settings.general.GeneralSettingsLayout
import ua.calralia.book_story.ui.settings.library.LibrarySettingsLayout
import ua.calralia.book_story.ui.settings.sync.SyncSettingsLayout

class SettingsLayoutItem(
    val listState: LazyListState,
    val caseIndex: Int,
) {
    /**
     * As an operator invoke, an instance can be called like a composable function with the padding
     * from its host scaffold.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Indexes 0 to 3 pick general, library, sync and appearance. Every other value, including
        // 4 and negatives, falls to the browse layout.
        when (caseIndex) {
            0 -> GeneralSettingsLayout(listState, paddingValues)
            1 -> LibrarySettingsLayout(listState, paddingValues)
            2 -> SyncSettingsLayout(listState, paddingValues)
            3 -> AppearanceSettingsLayout(listState, paddingValues)
            else -> BrowseSettingsLayout(listState, paddingValues)
        }
    }
}
