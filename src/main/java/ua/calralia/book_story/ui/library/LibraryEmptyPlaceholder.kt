package ua.calralia.book_story.ui.library

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ua.calralia.book_story.R
import ua.calralia.book_story.presentation.library.LibraryEvent
import ua.calralia.book_story.ui.common.components.common.StyledText

/**
 * Shown in place of an empty list once loading is over: "nothing found" while searching,
 * otherwise the empty library with a button that refreshes it (a sync, when one is set up).
 */
@Composable
fun BoxScope.LibraryEmptyPlaceholder(
    isLoading: Boolean,
    isRefreshing: Boolean,
    showSearch: Boolean,
    pullToRefresh: (LibraryEvent.OnPullToRefresh) -> Unit,
) {
    if (isLoading || isRefreshing) return
    Column(
        Modifier.align(Alignment.Center).padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        StyledText(
            stringResource(if (showSearch) R.string.library_nothing_found else R.string.library_empty),
            style = MaterialTheme.typography.titleMedium.copy(textAlign = TextAlign.Center)
        )
        if (!showSearch) {
            StyledText(
                stringResource(R.string.library_empty_hint),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center
                )
            )
            TextButton(onClick = { pullToRefresh(LibraryEvent.OnPullToRefresh) }) {
                StyledText(stringResource(R.string.library_refresh))
            }
        }
    }
}
