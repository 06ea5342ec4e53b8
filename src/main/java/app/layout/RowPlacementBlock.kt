/*
 * Places each row child at the main-axis offset from positions at the same index and a cross-axis
 * offset computed from crossAxisSize minus placeable.p. The child's own RowColumnParentData value
 * c is preferred, and measurePolicy.b is used otherwise.
 */
package app.layout

import androidx.compose.foundation.layout.RowColumnParentData
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection

class RowPlacementBlock(
    private val placeables: Array<Placeable>,
    private val measurePolicy: RowMeasurePolicy,
    private val crossAxisSize: Int,
    private val positions: IntArray,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val scope = value as Placeable.PlacementScope
        var index = 0
        // positions must have at least one entry per placeable, or the lookup at index throws.
        for (placeable in placeables) {
            var crossPosition = when (val data = placeable.a() as? RowColumnParentData) {
                null -> null
                else -> data.c
            }
            // A null here, either because the data is not RowColumnParentData or because its c is
            // null, falls back to measurePolicy.b starting at 0. The direction is always Ltr.
            val position = crossPosition?.a(crossAxisSize - placeable.p, LayoutDirection.Ltr)
                ?: measurePolicy.b.a(0, crossAxisSize - placeable.p)
            Placeable.PlacementScope.g(scope, placeable, positions[index], position)
            index++
        }
    }
}
