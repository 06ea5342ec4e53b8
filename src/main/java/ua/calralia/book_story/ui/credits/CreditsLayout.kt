/*
 * Fills the screen with a lazy list driven by the given list state; its items are added by an
 * EventCallback object built from onEvent.
 */
package ua.calralia.book_story.ui.credits

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.wrappers.EventCallback
import ua.calralia.book_story.presentation.about.AboutEvent

/** The credits of CreditData; a tap on one sends [onEvent] the page to open. */
@Suppress("UNCHECKED_CAST")
@Composable
fun CreditsLayout(paddingValues: PaddingValues, listState: LazyListState, onEvent: (AboutEvent) -> Unit) {
    // Only the scaffold's top padding is applied, so the list runs to the bottom edge.
    LazyColumn(
        Modifier
            .fillMaxSize()
            .padding(top = paddingValues.calculateTopPadding()),
        state = listState
    ) {
        EventCallback(onEvent as (Any?) -> Any?, 10)(this)
    }
}
