/*
 * Chooses between the settings pages and the final page of the first run, with Back wired to
 * navigateBack throughout. The outer animation sees only two states, so it runs only when
 * currentPage crosses START_SETTINGS_PAGES in either direction. Steps between settings pages leave
 * its target unchanged.
 */
package ua.calralia.book_story.ui.start

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ContentTransform
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.LambdaDispatcher
import app.ui.wrappers.AnimatedPageContent
import app.ui.wrappers.PageContent
import ua.calralia.book_story.core.language.Language
import ua.calralia.book_story.presentation.navigator.StackEvent
import ua.calralia.book_story.ui.common.model.ListItem

/** Number of settings pages before "done": general, appearance, scan. */
const val START_SETTINGS_PAGES = 3

/**
 * The first-run flow: the settings pages ([currentPage] 0 until [START_SETTINGS_PAGES]), then the
 * "done" page. Pages slide forward or back as [stackEvent] says.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun StartContent(
    currentPage: Int,
    stackEvent: StackEvent,
    languages: List<ListItem<Language>>,
    onLanguageUpdate: (Language) -> Unit,
    navigateForward: () -> Unit,
    navigateBack: () -> Unit,
    navigateToLibrary: () -> Unit
) {
    // Registered outside the animated content, so Back calls navigateBack on every page, the final
    // one included.
    StartBackHandler(navigateBack)

    // Example: currentPage 2 gives "settings" and 3 gives "done". The transition comes from
    // LambdaDispatcher(14) applied to this scope and stackEvent.
    AnimatedContent(
        targetState = if (currentPage < START_SETTINGS_PAGES) "settings" else "done",
        transitionSpec = { LambdaDispatcher(14)(this, stackEvent) as ContentTransform },
        content = AnimatedPageContent(
            PageContent(
                currentPage, stackEvent, languages, onLanguageUpdate, navigateForward, navigateToLibrary
            ) as Function3<Any, Composer?, Int, Unit>,
            0
        ) as @Composable AnimatedContentScope.(String) -> Unit
    )
}
