/*
 * Renders one start-screen page selected by a string. "settings" shows StartSettings with the
 * stored index, event, language list and callbacks, "done" shows StartDone, and any other string
 * emits an empty group. It follows Compose's changed-bit convention to skip the body when the page
 * is unchanged and the composer is skipping.
 */
package app.ui.wrappers

import androidx.compose.runtime.Composer
import ua.calralia.book_story.core.language.Language
import ua.calralia.book_story.presentation.navigator.StackEvent
import ua.calralia.book_story.ui.common.model.ListItem
import ua.calralia.book_story.ui.common.helpers.compose
import ua.calralia.book_story.ui.start.StartDone
import ua.calralia.book_story.ui.start.StartSettings

class PageContent(
    val index: Int,
    val event: StackEvent,
    val pages: List<ListItem<Language>>,
    val onPageEvent: (Language) -> Unit,
    val onSettings: () -> Unit,
    val onDone: () -> Unit,
) : Function3<String, Composer, Int, Unit> {

    override fun invoke(page: String, composer: Composer, changed: Int) {
        var dirty = changed
        // With changed = 0 neither bit of mask 6 is set, so dirty becomes 4 or 2 from
        // changed(page); a caller that already set either bit keeps its value.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(page)) 4 else 2
        }
        val impl = composer
        // The body runs unless dirty's bits under mask 0x13 equal exactly 18 and the composer is
        // skipping. For example, dirty = 2 masks to 2 and runs, while dirty = 18 with skipping
        // jumps to the group end.
        if ((dirty and 0x13) != 18 || !impl.skipping) {
            // each branch runs inside its own group key
            when (page) {
                "settings" -> {
                    // Because each branch has a distinct key, switching from "settings" to "done"
                    // replaces the group instead of reusing the other page's slots.
                    impl.startReplaceGroup(1571058598)
                    impl.compose(0) { StartSettings(index, event, pages, onPageEvent, onSettings) }
                    impl.endReplaceGroup()
                }

                "done" -> {
                    impl.startReplaceGroup(1571390019)
                    impl.compose(0) { StartDone(onDone) }
                    impl.endReplaceGroup()
                }

                else -> {
                    // Other page strings still open and close a group, so the group structure
                    // matches whichever branch ran.
                    impl.startReplaceGroup(1569852760)
                    impl.endReplaceGroup()
                }
            }
        } else {
            // Skipping leaves the previously composed content in place without calling either
            // page.
            impl.skipToGroupEnd()
        }
    }
}
