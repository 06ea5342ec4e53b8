/*
 * Draws the "Next" button that advances the first run, placed at the end side of a full-width bar.
 */
package ua.calralia.book_story.ui.start

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ua.calralia.book_story.R

@Composable
fun StartSettingsBottomBar(navigateForward: () -> Unit) {
    // The Box spans the full width so that CenterEnd can push the button to the end side, after
    // the navigation bar inset and the 18 dp and 12 dp margins.
    Box(
        Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(horizontal = 18.dp, vertical = 12.dp),
        contentAlignment = Alignment.CenterEnd
    ) {
        Button(onClick = navigateForward) {
            Text(stringResource(R.string.start_next))
        }
    }
}
