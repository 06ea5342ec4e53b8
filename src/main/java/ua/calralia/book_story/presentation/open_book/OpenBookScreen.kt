/*
 * Shows a centred spinner while OpenBookModel.decide works out how the book should open, then
 * navigates once. A magazine replaces this screen with its table of contents and, if a resume href
 * exists, opens that article on top. Any other book shows a toast and pops back.
 */
package ua.calralia.book_story.presentation.open_book

import android.os.Parcelable
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.parcelize.Parcelize
import ua.calralia.book_story.presentation.magazine.MagazineArticleScreen
import ua.calralia.book_story.presentation.magazine.MagazineTocScreen
import ua.calralia.book_story.presentation.navigator.Navigator
import ua.calralia.book_story.presentation.navigator.Screen
import ua.calralia.book_story.ui.navigator.LocalNavigator

@Parcelize
data class OpenBookScreen(val bookId: Int) : Screen, Parcelable {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.current
        val context = LocalContext.current

        val model = hiltViewModel<OpenBookModel>()

        // Keyed on bookId, so recomposition does not rerun the decision and navigation while the
        // id stays the same.
        LaunchedEffect(bookId) {
            when (val target = model.decide(bookId)) {
                is OpenBookTarget.Magazine -> {
                    // removeCurrent drops this loading screen, so going back from the table of
                    // contents does not return to the spinner.
                    navigator.navigate(MagazineTocScreen(target.bookId), removeCurrent = true)
                    target.resumeArticleHref?.let {
                        // Pushed after the table of contents, so going back from the resumed
                        // article lands on the table of contents.
                        navigator.navigate(MagazineArticleScreen(target.bookId, null, it))
                    }
                }

                is OpenBookTarget.Unsupported -> {
                    Toast.makeText(
                        context,
                        "This ePub is not a supported magazine",
                        Toast.LENGTH_LONG
                    ).show()
                    navigator.pop()
                }
            }
        }

        // Shown while the target is being decided.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}
