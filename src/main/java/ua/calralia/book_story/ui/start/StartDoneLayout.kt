/*
 * Lays out the final page's body: a title and a description, centred on screen inside the padding
 * the scaffold hands in.
 */
package ua.calralia.book_story.ui.start

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ua.calralia.book_story.R

@Composable
fun StartDoneLayout(paddingValues: PaddingValues) {
    // The Scaffold's padding is applied before the 24 dp side margin, so the text clears the
    // bottom bar. spacedBy with CenterVertically keeps the two texts 12 dp apart and centres the
    // pair vertically.
    Column(
        Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.start_done_title),
            style = MaterialTheme.typography.headlineMedium,
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center
        )
        // Uses onSurfaceVariant and a smaller style than the title, so the description reads as
        // secondary.
        Text(
            text = stringResource(R.string.start_done_description),
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center
        )
    }
}
