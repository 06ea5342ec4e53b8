/*
 * Wraps one file's content, drawn by BrowseListFileItem, in either a full-width list row or a
 * padded, rounded grid tile. Both forms use the same background rule and the same tap and
 * long-press handlers.
 */
package ua.calralia.book_story.ui.browse

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ua.calralia.book_story.presentation.browse.model.BrowseLayout
import ua.calralia.book_story.presentation.browse.model.SelectableFile

/**
 * One file, as a list row or a grid tile. Selected files are tinted; [hasSelectedItems] marks
 * that the screen is in selection mode.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BrowseItem(
    modifier: Modifier,
    layout: BrowseLayout,
    file: SelectableFile,
    hasSelectedItems: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit
) {
    // Selection wins over mode: a selected file gets secondaryContainer, every other file gets
    // surfaceContainerLow in selection mode, and otherwise the item is transparent. With two of
    // five files selected, two are tinted and three dimmed.
    val background = if (file.selected) MaterialTheme.colorScheme.secondaryContainer
    else if (hasSelectedItems) MaterialTheme.colorScheme.surfaceContainerLow
    else Color.Transparent
    when (layout) {
        // The order is background, then combinedClickable, then padding, so both the tint and the
        // tap area cover the row's padding.
        BrowseLayout.LIST -> Row(
            modifier = modifier
                .fillMaxWidth()
                .background(background)
                .combinedClickable(onClick = onClick, onLongClick = onLongClick)
                .padding(horizontal = 18.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            BrowseListFileItem(file)
        }

        // The outer 4dp padding comes before clip and background, so the gap between tiles is
        // neither tinted nor tappable. clip rounds both the tint and the press ripple to 12dp
        // corners.
        BrowseLayout.GRID -> Column(
            modifier = modifier
                .padding(4.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(background)
                .combinedClickable(onClick = onClick, onLongClick = onLongClick)
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // BrowseListFileItem needs a RowScope receiver for its weight, so the tile wraps it in
            // a Row as well.
            Row(verticalAlignment = Alignment.CenterVertically) {
                BrowseListFileItem(file)
            }
        }
    }
}
