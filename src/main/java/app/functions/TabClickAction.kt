/*
 * Adapts a per-index click handler to a no-argument click callback.
 */
package app.functions

/** A tab's click: passes its [index] to [onClick] (kind 2, the bottom sheet tab row). */
class TabClickAction(val index: Int, val kind: Int, val onClick: (Int) -> Unit) : () -> Unit {
    override fun invoke() = onClick(index)
}
