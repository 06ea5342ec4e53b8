/*
 * Shows the About screen as a parcelable navigator Screen. It takes an AboutModel from Hilt,
 * starts the BrowserPages collector and lays out AboutContent with a collapsing top bar. Link and
 * badge taps go through the model's channel to BrowserPages, which opens each page with an
 * ACTION_VIEW intent. Screen taps push Licenses or Credits, and back pops the navigator.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ua.calralia.book_story.presentation.about

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.parcelize.Parcelize
import ua.calralia.book_story.presentation.credits.CreditsScreen
import ua.calralia.book_story.presentation.licenses.LicensesScreen
import ua.calralia.book_story.presentation.navigator.Screen
import ua.calralia.book_story.ui.about.AboutContent
import ua.calralia.book_story.ui.about.data.AboutData
import ua.calralia.book_story.ui.common.components.top_bar.collapsibleTopAppBarScrollBehavior
import ua.calralia.book_story.ui.navigator.LocalNavigator

@Parcelize
object AboutScreen : Screen, Parcelable {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.current
        val model = hiltViewModel<AboutModel>()
        BrowserPages(model)

        val (scrollBehavior, listState) = TopAppBarDefaults.collapsibleTopAppBarScrollBehavior()

        // Any screen index other than 4 opens Credits, not only 5. Link and badge indexes must lie
        // within AboutData.links and AboutData.badges.
        AboutContent(
            scrollBehavior = scrollBehavior,
            listState = listState,
            // Rows that open a page pass their index into AboutData.links.
            onLinkClick = { model.onEvent(AboutEvent.OnNavigateToBrowserPage(AboutData.links[it])) },
            // Row 4 opens Licenses and row 5 Credits.
            onScreenClick = { navigator.push(if (it == 4) LicensesScreen else CreditsScreen) },
            onBadgeClick = { model.onEvent(AboutEvent.OnNavigateToBrowserPage(AboutData.badges[it].url)) },
            onBackClick = navigator::pop
        )
    }
}

/** Opens each page [model] sends in the browser. */
@Composable
fun BrowserPages(model: AboutModel) {
    val context = LocalContext.current
    // Keyed on model, so the collector starts once and restarts only if a different model comes
    // in; it stops when BrowserPages leaves composition.
    LaunchedEffect(model) {
        model.browserPages.collect { page ->
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(page)))
        }
    }
}
