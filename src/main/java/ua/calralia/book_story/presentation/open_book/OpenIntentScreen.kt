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
import ua.calralia.book_story.presentation.library.LibraryScreen
import ua.calralia.book_story.presentation.magazine.MagazineTocScreen
import ua.calralia.book_story.presentation.magazine.popToLibrary
import ua.calralia.book_story.presentation.navigator.Screen
import ua.calralia.book_story.ui.navigator.LocalNavigator

/**
 * Placeholder screen that handles a single URI delivered from another app.
 *
 * The screen shows a progress indicator while [OpenIntentModel] resolves the
 * URI, and then navigates to [MagazineTocScreen] when a magazine was
 * produced, or shows the failure reason and returns to [LibraryScreen].
 */
@Parcelize
data class OpenIntentScreen(
    val uriString: String,
) : Screen, Parcelable {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.current
        val context = LocalContext.current
        val viewModel: OpenIntentModel = hiltViewModel()

        // Keyed on uriString, so recomposition never repeats the call; a new uriString cancels the
        // running call and starts another.
        LaunchedEffect(uriString) {
            viewModel.handle(context, uriString)
        }

        // Kept apart from the effect above and keyed on viewModel, so a new uriString doesn't
        // restart collection; it runs while this screen is composed.
        LaunchedEffect(viewModel) {
            viewModel.targetFlow.collect { target: OpenIntentTarget ->
                when (target) {
                    is OpenIntentTarget.Magazine -> {
                        navigator.navigate(MagazineTocScreen(epubPath = target.epubPath), removeCurrent = true)
                    }

                    is OpenIntentTarget.Failed -> {
                        // The toast is shown before navigating and lives outside the composition,
                        // so it stays visible on the library screen.
                        Toast.makeText(context, target.reason, Toast.LENGTH_LONG).show()
                        // Drop back to Library.
                        navigator.popToLibrary()
                    }
                }
            }
        }

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator()
        }
    }
}
