@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ua.calralia.book_story.presentation.credits

import android.os.Parcelable
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.parcelize.Parcelize
import ua.calralia.book_story.presentation.about.AboutModel
import ua.calralia.book_story.presentation.about.BrowserPages
import ua.calralia.book_story.presentation.navigator.Screen
import ua.calralia.book_story.ui.common.components.top_bar.collapsibleTopAppBarScrollBehavior
import ua.calralia.book_story.ui.credits.CreditsContent
import ua.calralia.book_story.ui.navigator.LocalNavigator

@Parcelize
object CreditsScreen : Screen, Parcelable {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.current
        val model = hiltViewModel<AboutModel>()
        BrowserPages(model)

        val (scrollBehavior, listState) = TopAppBarDefaults.collapsibleTopAppBarScrollBehavior()

        CreditsContent(
            scrollBehavior = scrollBehavior,
            listState = listState,
            navigateBack = { navigator.pop() },
            onEvent = model::onEvent
        )
    }
}
