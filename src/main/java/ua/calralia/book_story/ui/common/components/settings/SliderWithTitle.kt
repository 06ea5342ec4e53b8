/*
 * Shows a titled whole-number slider that keeps its own float position while dragging and reports
 * only the rounded value when the drag ends, so the setting is not written on every move. The
 * number beside the title reads that local position, so it tracks the thumb live.
 */
package ua.calralia.book_story.ui.common.components.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * A settings row with a title, the value with its unit and a whole-number slider from [fromValue]
 * to [toValue]. The slider moves freely; [onValueChange] gets the value when the drag ends.
 */
@JvmName("SliderWithTitle")
@Composable
fun SliderWithTitle(
    modifier: Modifier = Modifier,
    value: Pair<Int, String>,
    title: String,
    isEnabled: Boolean = true,
    fromValue: Int,
    toValue: Int,
    description: String? = null,
    horizontalPadding: Dp = 18.dp,
    verticalPadding: Dp = 8.dp,
    onValueChange: (Int) -> Unit
) {
    // Keyed on value.first: when the stored value changes from outside, the position resets to it.
    // During a drag the key stays the same, so the local position survives recomposition.
    var position by remember(value.first) { mutableFloatStateOf(value.first.toFloat()) }

    Column(
        modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding, vertical = verticalPadding)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onSurface
            )
            // Rounds the live position and appends the unit. For example, 11.6 with unit "%" shows
            // 12%.
            Text(
                text = "${position.roundToInt()}${value.second}",
                style = MaterialTheme.typography.labelLarge,
                color = MaterialTheme.colorScheme.primary
            )
        }
        if (description != null) {
            Text(
                text = description,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        // steps counts the stops between the two ends, so toValue - fromValue - 1 gives one stop
        // per whole number; 10 to 20 gives 9 steps and 11 positions. A span of one or less gets 0
        // rather than a negative count. The drag-end callback rounds in case the float lands off a
        // whole number.
        Slider(
            value = position,
            onValueChange = { position = it },
            onValueChangeFinished = { onValueChange(position.roundToInt()) },
            enabled = isEnabled,
            valueRange = fromValue.toFloat()..toValue.toFloat(),
            steps = (toValue - fromValue - 1).coerceAtLeast(0)
        )
    }
}
