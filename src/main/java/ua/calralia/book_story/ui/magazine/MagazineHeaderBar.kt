/*
 * Holds the height shared by the magazine bars and two overloads that do the work. The bar
 * overload lays out back, previous, title and next in a row. The single-button overload draws
 * every button of the header, the footer and the text size controls, as a text button when it has
 * a label and as an icon button otherwise.
 */
package ua.calralia.book_story.ui.magazine

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ua.calralia.book_story.R

/**
 * Used by both the header and the footer, so the two bars are always the same height.
 */
val MagazineHeaderBarHeight = 56.dp

/** The bar above a magazine page: back, previous, the title, next. */
@Composable
fun MagazineHeaderBar(
    onPrevious: () -> Unit,
    onBack: () -> Unit,
    onNext: () -> Unit,
    canGoPrevious: Boolean,
    canGoNext: Boolean,
    title: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier.fillMaxWidth().height(MagazineHeaderBarHeight).padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Back is always enabled; only previous and next follow the flags.
        MagazineHeaderBar(Icons.Default.ArrowBack, stringResource(R.string.magazine_back), true, onBack)
        MagazineHeaderBar(Icons.Default.KeyboardArrowLeft, stringResource(R.string.magazine_previous), canGoPrevious, onPrevious)
        // The title takes all the width left between the buttons and stays on one line, ending in
        // an ellipsis.
        Text(
            title,
            Modifier.weight(1f),
            style = MaterialTheme.typography.titleMedium,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        MagazineHeaderBar(Icons.Default.KeyboardArrowRight, stringResource(R.string.magazine_next), canGoNext, onNext)
    }
}

/** One button of a magazine bar: an icon, or the [label] when there is one. */
@Composable
fun MagazineHeaderBar(
    icon: androidx.compose.ui.graphics.vector.ImageVector,
    contentDescription: String,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null
) {
    // With a label, [icon] and [contentDescription] are not used. Both kinds of button pass
    // [enabled] and [onClick] through unchanged.
    if (label != null) {
        TextButton(onClick, modifier, enabled) { Text(label) }
    } else {
        IconButton(onClick, modifier, enabled) { Icon(icon, contentDescription) }
    }
}

/**
 * Sample header with no-op actions, previous disabled, next enabled and the contents string as its
 * title.
 */
@Composable
fun MagazineHeaderBar() {
    MagazineHeaderBar({}, {}, {}, false, true, stringResource(R.string.magazine_contents))
}
