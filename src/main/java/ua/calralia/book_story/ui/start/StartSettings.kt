/*
 * Renders the current settings page inside the settings scaffold and animates each page change
 * with the transition derived from stackEvent. The LazyColumn takes the scaffold's padding, so the
 * list scrolls clear of the bottom bar.
 */
package ua.calralia.book_story.ui.start

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.LambdaDispatcher
import lambdas.BookSearchLambda
import ua.calralia.book_story.core.language.Language
import ua.calralia.book_story.presentation.navigator.StackEvent
import ua.calralia.book_story.ui.common.model.ListItem

/** One settings page of the first run: 0 general (language), 1 appearance, else scan. */
@Composable
fun StartSettings(
    currentPage: Int,
    stackEvent: StackEvent,
    languages: List<ListItem<Language>>,
    onLanguageUpdate: (Language) -> Unit,
    navigateForward: () -> Unit
) {
    StartSettingsScaffold(navigateForward) { paddingValues ->
        AnimatedContent(
            targetState = currentPage,
            transitionSpec = { LambdaDispatcher(14)(this, stackEvent) as ContentTransform }
        ) { page ->
            LazyColumn(
                Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
            ) {
                // Switches on the lambda's page, not on currentPage, because during a transition
                // the old and new pages compose together, each with its own value. Page 0 is
                // language and 1 is appearance. Any other value, 2 or beyond, gives the scan items
                // built by BookSearchLambda.
                when (page) {
                    0 -> StartSettingsLayoutGeneral(languages, onLanguageUpdate)
                    1 -> StartSettingsLayoutAppearance()
                    else -> BookSearchLambda("scan_settings", 6)(this)
                }
            }
        }
    }
}
