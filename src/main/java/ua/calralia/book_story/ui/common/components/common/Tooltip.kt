/*
 * Wraps the Material3 TooltipBox so callers give only the text, the gap to the anchor and whether
 * user input can open it.
 */
package ua.calralia.book_story.ui.common.components.common

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Shows [text] above [content] on long press or hover, [spacing] away; nothing when not [enabled]. */
@OptIn(ExperimentalMaterial3Api::class)
@JvmName("Tooltip")
@Composable
fun Tooltip(
    text: String,
    spacing: Dp = 4.dp,
    enabled: Boolean = true,
    content: @Composable () -> Unit
) {
    // rememberTooltipState keeps the shown or hidden state across recompositions, one state per
    // call site. With enableUserInput false, the box ignores long press and hover, so the tooltip
    // never opens from input while content still draws.
    TooltipBox(
        positionProvider = TooltipDefaults.rememberTooltipPositionProvider(spacing),
        tooltip = { PlainTooltip { Text(text) } },
        state = rememberTooltipState(),
        enableUserInput = enabled,
        content = content
    )
}
