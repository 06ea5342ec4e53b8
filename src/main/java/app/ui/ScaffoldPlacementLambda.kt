/*
 * Computes where each measured Placeable is handed to PlacementScope.g. The top bar and content
 * both go at the origin. The snackbar is centred between the two insets and sits snackbarHeight
 * above the bottom. The bottom bar's lower edge meets the layout bottom. The floating button is
 * handled only when a FabPlacement exists.
 */
package app.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPlacement
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope

class ScaffoldPlacementLambda(
        private val topBarPlaceable: Placeable,
        private val contentPlaceable: Placeable,
        private val snackbarPlaceable: Placeable,
        private val layoutWidth: Int,
        private val insets: WindowInsets,
        private val measureScope: SubcomposeMeasureScope,
        private val layoutHeight: Int,
        private val snackbarHeight: Int,
        private val bottomBarPlaceable: Placeable,
        private val fabPlacement: FabPlacement?,
        private val fabPlaceable: Placeable?,
        private val fabHeight: Int?
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(p1: Placeable.PlacementScope) {
        Placeable.PlacementScope.g(p1, topBarPlaceable, 0, 0)
        Placeable.PlacementScope.g(p1, contentPlaceable, 0, 0)

        val leftInset =
                insets.d(
                        measureScope,
                        measureScope.layoutDirection
                )
        val rightInset =
                insets.c(
                        measureScope,
                        measureScope.layoutDirection
                )
        // snackbar centred horizontally between the insets
        val snackbarX = (leftInset + layoutWidth - rightInset - snackbarPlaceable.width) / 2
        // For example, layoutWidth 1080, leftInset 40, rightInset 48 and width 600 give (40 + 1080
        // - 48 - 600) / 2 = 236, which equals 40 + (992 - 600) / 2; integer division drops an odd
        // half pixel.
        Placeable.PlacementScope.g(p1, snackbarPlaceable, snackbarX, layoutHeight - snackbarHeight)
        Placeable.PlacementScope.g(
                p1,
                bottomBarPlaceable,
                0,
                layoutHeight - bottomBarPlaceable.height
        )

        if (fabPlacement != null) {
            val fabX = fabPlacement.left
            // fabHeight must be non-null whenever fabPlacement is, since !! throws otherwise. The
            // button's top then sits fabHeight above the layout bottom, at the placement's left.
            val fabY = layoutHeight - fabHeight!!
            Placeable.PlacementScope.g(p1, fabPlaceable, fabX, fabY)
        }
    }
}
