package ua.calralia.book_story.presentation.magazine

import android.os.Parcelable
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.parcelize.Parcelize
import ua.calralia.book_story.presentation.navigator.Screen
import ua.calralia.book_story.presentation.navigator.StackEvent
import ua.calralia.book_story.ui.magazine.MagazineTocContent
import ua.calralia.book_story.ui.navigator.LocalNavigator

/**
 * Top-level screen that shows the magazine Table of Contents.
 *
 * The issue is loaded either from the library by [bookId] or directly from [epubPath].
 * If the issue turns out to contain exactly one article, that article is opened directly.
 */
@Parcelize
data class MagazineTocScreen(
    val bookId: Int? = null,
    val epubPath: String? = null
) : Screen, Parcelable {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.current
        val vm: MagazineTocModel = hiltViewModel()
        val state by vm.state.collectAsStateWithLifecycle()

        // Load the issue whenever the inputs (bookId/epubPath) change.
        LaunchedEffect(bookId, epubPath) {
            when {
                // bookId wins when both are set; with neither, nothing is loaded.
                bookId != null -> vm.loadFromLibrary(bookId)

                epubPath != null -> vm.loadFromPath(epubPath)
            }
        }

        // A magazine with exactly one article opens that article directly.
        val articles = state.issue
            ?.sections
            ?.flatMap { it.articles }
        // Keyed on the flattened list, so the check reruns when the loaded issue's articles
        // change.
        LaunchedEffect(articles) {
            // articles is null until an issue is loaded; zero or several articles keep the list on
            // screen, and so does coming back here from the article (a pop).
            if (articles != null && articles.size == 1 && navigator.lastEvent.value != StackEvent.POP) {
                // removeCurrent, as in the article click handler below, so Back does not reopen the article.
                navigator.navigate(
                    MagazineArticleScreen(
                        bookId = bookId,
                        epubPath = epubPath,
                        articleHref = articles[0].contentHref
                    ),
                    removeCurrent = true
                )
            }
        }

        // Back handler returning to the library; currently disabled.
        BackHandler(enabled = false) {
            navigator.popToLibrary()
        }

        // Tapping an article passes removeCurrent = true, replacing this screen; onCancel clears
        // back to the library while onBack pops one screen.
        MagazineTocContent(
            state = state,
            onArticleClick = {
                navigator.navigate(
                    MagazineArticleScreen(
                        bookId = bookId,
                        epubPath = epubPath,
                        articleHref = it.contentHref
                    ),
                    removeCurrent = true
                )
            },
            onCancel = {
                navigator.popToLibrary()
            },
            onBack = {
                navigator.pop()
            }
        )
    }
}
