/*
 * Builds a settings row with a title, an optional description and a switch, where both the row and
 * the switch send the same onCheck call. No state is kept: the switch shows isChecked as given and
 * changes only when the caller passes a new value back.
 */
package ua.calralia.book_story.ui.common.components.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A settings row with a title, an optional description and a switch; a tap anywhere on the row
 * calls [onCheck].
 */
@JvmName("SwitchWithTitle")
@Composable
fun SwitchWithTitle(
    modifier: Modifier = Modifier,
    isChecked: Boolean,
    title: String,
    description: String? = null,
    horizontalPadding: Dp = 18.dp,
    verticalPadding: Dp = 8.dp,
    onCheck: () -> Unit
) {
    // clickable comes before padding, so the padded area belongs to the tap target and its ripple.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onCheck() }
            .padding(horizontal = horizontalPadding, vertical = verticalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all the width left after the spacer and switch, so long titles
        // wrap instead of pushing the switch off.
        Column(Modifier.weight(1f)) {
            Text(
                text = title,
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onSurface
            )
            if (description != null) {
                Text(
                    text = description,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
        Spacer(Modifier.width(16.dp))
        // The checked value Switch offers is dropped; onCheck takes no argument, so the caller
        // toggles from its own state.
        Switch(
            checked = isChecked,
            onCheckedChange = { onCheck() }
        )
    }
}
