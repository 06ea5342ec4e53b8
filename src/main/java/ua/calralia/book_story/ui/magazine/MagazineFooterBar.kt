/*
 * Draws the bar under a magazine page as a row with the same height as the header. Two fixed 48dp
 * slots for previous and next sit around a middle slot that takes the rest of the width. Every
 * button is built with MagazineHeaderBar, and a null callback leaves its slot empty but still
 * sized.
 */
package ua.calralia.book_story.ui.magazine

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ua.calralia.book_story.R

/**
 * The bar below a magazine page: previous, a middle action and next; a null action leaves its
 * place empty. The middle button reads [label], or "Library" without one.
 */
@Composable
fun MagazineFooterBar(
    onPrevious: (() -> Unit)?,
    onAction: (() -> Unit)?,
    onNext: (() -> Unit)?,
    canGoPrevious: Boolean = true,
    canGoNext: Boolean = true,
    label: String? = null,
    modifier: Modifier = Modifier
) {
    Row(
        modifier.fillMaxWidth().height(MagazineHeaderBarHeight).padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed slot keeps the middle button centered even when this side is empty.
        Box(Modifier.size(48.dp)) {
            if (onPrevious != null) {
                MagazineHeaderBar(Icons.Default.KeyboardArrowLeft, stringResource(R.string.magazine_previous), canGoPrevious, onPrevious)
            }
        }
        Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
            if (onAction != null) {
                // The middle button always has a label, so it shows as text and is always enabled.
                MagazineHeaderBar(Icons.Default.KeyboardArrowLeft, "", true, onAction, label = label ?: stringResource(R.string.magazine_library))
            }
        }
        Box(Modifier.size(48.dp)) {
            if (onNext != null) {
                MagazineHeaderBar(Icons.Default.KeyboardArrowRight, stringResource(R.string.magazine_next), canGoNext, onNext)
            }
        }
    }
}

/**
 * Sample bar with three no-op actions and the default flags and label, so it shows all three
 * buttons enabled with the Library text in the middle.
 */
@Composable
fun MagazineFooterBar() {
    MagazineFooterBar({}, {}, {})
}
