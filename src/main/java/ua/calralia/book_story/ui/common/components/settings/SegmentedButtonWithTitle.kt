/*
 * Lays out a settings row with a title over a full-width, single-choice segmented button, one
 * segment per ListItem. Like the chip row, it keeps no state. Each segment shows its item's
 * selected flag and taps go to onClick, so the caller must supply new items to move the selection.
 */
package ua.calralia.book_story.ui.common.components.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ua.calralia.book_story.ui.common.model.ListItem

/**
 * A settings row with a title and a single-choice segmented button; [onClick] gets the segment
 * tapped. A disabled row shows the choice but takes no taps.
 */
@JvmName("SegmentedButtonWithTitle")
@Composable
fun <T> SegmentedButtonWithTitle(
    modifier: Modifier = Modifier,
    title: String,
    buttons: List<ListItem<T>>,
    enabled: Boolean = true,
    horizontalPadding: Dp = 18.dp,
    verticalPadding: Dp = 8.dp,
    onClick: (ListItem<T>) -> Unit
) {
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
        SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
            // itemShape(index, count) rounds only the outer corners of the first and last
            // segments. For example, three buttons give a rounded start, a square middle and a
            // rounded end, while a single button is rounded at both ends. enabled is applied to
            // every segment at once.
            buttons.forEachIndexed { index, button ->
                SegmentedButton(
                    selected = button.selected,
                    onClick = { onClick(button) },
                    shape = SegmentedButtonDefaults.itemShape(index, buttons.size),
                    enabled = enabled,
                    label = { Text(button.title) }
                )
            }
        }
    }
}
