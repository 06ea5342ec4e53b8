/*
 * Subtracts each received value from the shared consumed total and reports the new total to
 * onDelta. Both kind branches behave identically.
 */
package app.scroll.fling

import kotlin.jvm.internal.Ref

class SubtractFloatRefAction(
    private val consumed: Ref.FloatRef,
    private val onDelta: (Float) -> Unit,
    private val kind: Int,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        when (kind) {
            0 -> {
                consumed.element -= value
                onDelta(consumed.element)
            }
            else -> {
                consumed.element -= value
                onDelta(consumed.element)
            }
        }
    }
}
