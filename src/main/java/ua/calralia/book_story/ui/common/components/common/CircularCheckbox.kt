/*
 * Draws a display-only round checkbox. It takes no click handler, so the surrounding item must
 * handle taps and pass the new checked value back in. @JvmName gives it a fixed JVM name, which
 * its Color and Dp parameters would otherwise alter.
 */
package ua.calralia.book_story.ui.common.components.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A round check mark: filled with [containerColor] and ticked when [checked], a ring otherwise. */
@JvmName("CircularCheckbox")
@Composable
fun CircularCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    containerColor: Color = MaterialTheme.colorScheme.primary,
    size: Dp = 24.dp,
) {
    // The clip to CircleShape comes before the fill, so a checked box is a solid disc; an
    // unchecked box is a 2dp outline ring with an empty centre.
    Box(
        modifier
            .size(size)
            .clip(CircleShape)
            .then(
                if (checked) Modifier.background(containerColor)
                else Modifier.border(2.dp, MaterialTheme.colorScheme.outline, CircleShape)
            ),
        contentAlignment = Alignment.Center
    ) {
        if (checked) {
            // The tick is inset 3dp, so at the default 24dp it draws in an 18dp area. It is always
            // tinted onPrimary, whatever containerColor is passed.
            Icon(
                Icons.Default.Check, null,
                Modifier.padding(3.dp),
                tint = MaterialTheme.colorScheme.onPrimary
            )
        }
    }
}
