/*
 * Turns About events into pages on a buffered channel that the screen collects. Each page goes to
 * a single collector, and trySend drops a page when the buffer is full.
 */
package ua.calralia.book_story.presentation.about

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** Takes the About, Licenses and License info events; pages to open go out through [browserPages]. */
class AboutModel : ViewModel() {

    private val _browserPages = Channel<String>(Channel.BUFFERED)
    val browserPages: Flow<String> = _browserPages.receiveAsFlow()

    fun onEvent(event: AboutEvent) {
        when (event) {
            is AboutEvent.OnNavigateToBrowserPage -> _browserPages.trySend(event.page)
        }
    }
}
