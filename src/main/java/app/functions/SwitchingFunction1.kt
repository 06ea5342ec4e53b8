/*
 * Runs one of ten behaviours chosen by branch, and each one calls provider exactly once. Most
 * branches only cast param1 as a type check and then return provider's value, a Float made from
 * it, or Unit. Branches 3 and 4 use param1 as a graphics or draw scope.
 */
package app.functions

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.sqlite.SQLiteConnection

class SwitchingFunction1(val branch: Int, val provider: () -> Any?) : Function1<Any?, Any?> {
    override fun invoke(param1: Any?): Any? {
        return when (branch) {
            0 -> {
                // The cast result is discarded, so a param1 of the wrong type throws
                // ClassCastException before provider runs.
                param1 as Density
                provider() as Offset
            }
            1 -> {
                param1 as Density
                provider() as Offset
            }
            2 -> {
                param1 as SQLiteConnection
                provider()
            }
            3 -> {
                val scope = param1 as GraphicsLayerScope
                // Any Number is accepted; an Int 2 becomes 2.0f.
                val amount = (provider() as Number).toFloat()
                (scope as ReusableGraphicsLayerScope).a(amount)
                Unit
            }
            4 -> {
                val scope = param1 as DrawScope
                // The color's packed ULong value is passed on as a Long with the same bits.
                DrawScope.E0(scope, (provider() as Color).value.toLong(), 0L, 0L, 0f, 126)
                Unit
            }
            5 -> {
                // A null param1 passes this cast, since the type is nullable.
                param1 as Throwable?
                provider()
                Unit
            }
            6 -> {
                param1 as Offset
                provider()
                Unit
            }
            7 -> {
                // The returned Float comes from provider, not from param1.
                param1 as Float
                (provider() as Number).toFloat()
            }
            8 -> {
                // This is the only branch that never casts param1.
                provider()
            }
            else -> {
                // Any branch above 8 or below 0 comes here, and a null param1 throws on this cast.
                param1 as Boolean
                provider()
                Unit
            }
        }
    }
}
