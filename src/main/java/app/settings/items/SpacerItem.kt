/*
 * Draws a vertical gap inside a lazy list item, its height taken from spacing in dp.
 */
package app.settings.items

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SpacerItem(
    val caseIndex: Int,
    val spacing: Float,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        when (caseIndex) {
            // Cases 0 and 2 trim 8 dp and clamp at zero. Spacing 20 gives 12 dp, and spacing 5
            // gives 0 dp rather than a negative height.
            0, 2 -> Spacer(modifier = Modifier.height((spacing - 8f).coerceAtLeast(0f).dp))
            else -> Spacer(modifier = Modifier.height(spacing.dp))
        }
    }
}
