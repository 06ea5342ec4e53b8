/*
 * Shows the license details of one library, chosen by id. Content gets an AboutModel through Hilt
 * and hands it to BrowserPages. It then looks the library up once per id and passes the result to
 * LicenseInfoContent. Back pops the navigator, and URL requests are forwarded to the model as
 * AboutEvent.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ua.calralia.book_story.presentation.license_info

import android.os.Parcelable
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.actions.ActionTask
import com.mikepenz.aboutlibraries.entity.Library
import kotlinx.parcelize.Parcelize
import ua.calralia.book_story.presentation.about.AboutEvent
import ua.calralia.book_story.presentation.about.AboutModel
import ua.calralia.book_story.presentation.about.BrowserPages
import ua.calralia.book_story.presentation.navigator.Screen
import ua.calralia.book_story.ui.license_info.LicenseInfoContent
import ua.calralia.book_story.ui.navigator.LocalNavigator

/**
 * Parcelize writes only licenseId, so a restored stack reopens the same library.
 */
@Parcelize
data class LicenseInfoScreen(val licenseId: String) : Screen, Parcelable {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.current
        val context = LocalContext.current
        val model = hiltViewModel<AboutModel>()
        BrowserPages(model)

        // Null when no library in the metadata has this id.
        val library = remember(licenseId) { ActionTask(context, this)() as Library? }
        // With exitUntilCollapsed, the top bar collapses as the list scrolls up. It expands again
        // only when the list is back at its top.
        val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
        val listState = rememberLazyListState()

        // navigateToUrl casts its argument to AboutEvent. Any other type throws
        // ClassCastException.
        LicenseInfoContent(
            library = library,
            scrollBehavior = scrollBehavior,
            listState = listState,
            onNavigateBack = { navigator.pop() },
            navigateToUrl = { model.onEvent(it as AboutEvent) }
        )
    }
}
