/*
 * Wraps Material3 Text so callers pass overflow as an Int flag, and line counts that Text would
 * reject are clamped into range instead.
 */
package ua.calralia.book_story.ui.common.components.common

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * Text drawn in [style]. [maxLines]/[minLines] as in Text; a nonzero [overflow] ends cut text
 * with an ellipsis (0 clips it).
 */
@Composable
fun StyledText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    overflow: Int = 0,
) {
    // Text needs both counts to be at least 1 and minLines to be no more than maxLines. For
    // example, maxLines 0 with minLines 3 becomes maxLines 1 with minLines 1.
    Text(
        text = text,
        modifier = modifier,
        style = style,
        maxLines = maxLines.coerceAtLeast(1),
        minLines = minLines.coerceIn(1, maxLines.coerceAtLeast(1)),
        overflow = if (overflow != 0) TextOverflow.Ellipsis else TextOverflow.Clip,
    )
}
