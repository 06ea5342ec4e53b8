/*
 * Lays out a settings row: a title over a wrapping row of filter chips built from ListItem values.
 * No selection is kept here. Each chip shows its item's selected flag and reports the item to
 * onClick, so the caller updates the setting and passes new items back.
 */
package ua.calralia.book_story.ui.common.components.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ua.calralia.book_story.ui.common.model.ListItem

/** A settings row with a title and one chip per choice; [onClick] gets the chip tapped. */
@JvmName("ChipsWithTitle")
@Composable
fun <T> ChipsWithTitle(
    modifier: Modifier = Modifier,
    title: String,
    chips: List<ListItem<T>>,
    horizontalPadding: Dp = 18.dp,
    verticalPadding: Dp = 8.dp,
    onClick: (ListItem<T>) -> Unit
) {
    // The caller's modifier comes first, then full width and padding, so the padding sits inside
    // anything the caller adds.
    Column(
        modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding, vertical = verticalPadding)
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onSurface
        )
        // FlowRow moves chips that do not fit onto new lines. The 8.dp spacing is horizontal only,
        // and no vertical arrangement is set.
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            chips.forEach { chip ->
                FilterChip(
                    selected = chip.selected,
                    onClick = { onClick(chip) },
                    label = { Text(chip.title) }
                )
            }
        }
    }
}
