/*
 * Computes x and y offsets for a tab's text and icon and hands each placeable, with its offsets,
 * to the placement scope. When both are present, the text is centered horizontally and offset up
 * from the bottom by its last baseline plus an indicator height, and the icon is centered above
 * it. When only one is present, it gets x 0 and is centered vertically.
 */
package app.ui

import androidx.compose.material3.TabKt
import androidx.compose.material3.tokens.PrimaryNavigationTabTokens
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

class TabIndicatorPlacement(
    val textPlaceable: Placeable?,
    val iconPlaceable: Placeable?,
    val measureScope: MeasureScope,
    val layoutWidth: Int,
    val layoutHeight: Int,
    val firstBaseline: Int?,
    val lastBaseline: Int?
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(p1: Placeable.PlacementScope) {
        if (textPlaceable != null && iconPlaceable != null) {
            // Both baselines must be non-null whenever both placeables are, or the !! throws
            // NullPointerException.
            val first = firstBaseline!!
            val last = lastBaseline!!
            // Equal first and last baselines, meaning single-line text, pick TabKt.c; otherwise
            // TabKt.d is used.
            val f = if (first == last) {
                TabKt.c
            } else {
                TabKt.d
            }
            val indicatorHeight =
                measureScope.g0(f) + measureScope.g0(PrimaryNavigationTabTokens.c)
            val inactiveRelativeBottom =
                measureScope.W(TabKt.e) + iconPlaceable.height - first
            // For example, layoutWidth 100 and text width 60 give x 20. Integer division drops any
            // odd half pixel.
            val indicatorX = (layoutWidth - textPlaceable.width) / 2

            p1.i(textPlaceable, indicatorX, layoutHeight - last - indicatorHeight)
            p1.i(
                iconPlaceable, (layoutWidth - iconPlaceable.width) / 2, layoutHeight - last
                        - indicatorHeight - inactiveRelativeBottom
            )
        } else if (textPlaceable != null) {
            // With a 48-high layout and 20-high text, y is (48 - 20) / 2 = 14.
            p1.i(textPlaceable, 0, (layoutHeight - textPlaceable.height) / 2)
        } else if (iconPlaceable != null) {
            p1.i(iconPlaceable, 0, (layoutHeight - iconPlaceable.height) / 2)
        }
    }
}
