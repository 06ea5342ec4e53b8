/*
 * One icon button that calls navigate on every tap; close only swaps the glyph, and both glyphs
 * share the go-back content description.
 */
package ua.calralia.book_story.ui.navigator

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ua.calralia.book_story.R

/** The top bar's back button; [close] shows a cross instead of the arrow. */
@Composable
fun NavigatorBackIconButton(close: Boolean, navigate: () -> Unit) {
    IconButton(onClick = navigate) {
        // The arrow is auto-mirrored, so it points the other way in right-to-left layouts.
        Icon(
            imageVector = if (close) Icons.Default.Close else Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.go_back_content_desc)
        )
    }
}
