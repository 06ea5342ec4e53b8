/*
 * Draws the About screen's badge strip: a full-width, horizontally scrolling LazyRow whose items
 * are added by CallbackLambda, which receives the composition's context and the click callback.
 */
package ua.calralia.book_story.ui.about

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.about.ui.CallbackLambda

/** The badge links of AboutData in a row; a tap passes the badge's index to [onClick]. */
@Composable
fun AboutBadges(onClick: (Int) -> Unit) {
    val context = LocalContext.current
    // spacedBy with CenterHorizontally keeps 12dp between items and centres the group while it is
    // narrower than the screen; a wider set scrolls instead.
    LazyRow(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp, androidx.compose.ui.Alignment.CenterHorizontally)
    ) {
        // The value CallbackLambda returns is invoked with this row's LazyListScope, which is how
        // the row gets its content.
        CallbackLambda(15, context, onClick)(this)
    }
}
