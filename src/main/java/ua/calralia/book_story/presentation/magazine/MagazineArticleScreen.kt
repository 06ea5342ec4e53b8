/*
 * Displays one magazine article. The screen gets its view model from Hilt and collects that
 * model's state in a lifecycle-aware way. It starts a load from either a library book or an EPUB
 * path, then passes the state and callbacks to the content composable.
 */
package ua.calralia.book_story.presentation.magazine

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.parcelize.Parcelize
import ua.calralia.book_story.presentation.navigator.Screen
import ua.calralia.book_story.ui.magazine.MagazineArticleContent
import ua.calralia.book_story.ui.navigator.LocalNavigator

@Parcelize
data class MagazineArticleScreen(
    val bookId: Int?,
    val epubPath: String?,
    val articleHref: String
) : Screen, Parcelable {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.current
        val viewModel: MagazineArticleModel = hiltViewModel()
        val state by viewModel.state.collectAsStateWithLifecycle()

        // The effect restarts whenever any key changes. bookId takes precedence when both sources
        // are set; if both are null, no load is started.
        LaunchedEffect(bookId, epubPath, articleHref) {
            if (bookId != null) {
                viewModel.loadFromLibrary(bookId, articleHref)
            } else if (epubPath != null) {
                viewModel.loadFromPath(epubPath, articleHref)
            }
        }

        // Navigation callbacks go to the navigator, while actions and UI events go to the view
        // model.
        MagazineArticleContent(
            state = state,
            onAction = viewModel::onAction,
            onNavigate = navigator::navigate,
            onNavigateUp = navigator::navigateUp,
            onEvent = viewModel::sendUiEvent
        )
    }
}
