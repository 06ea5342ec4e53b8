/*
 * Runs the action for its kind; any kind other than 10 does nothing when invoked.
 */
package app.callbacks

/** A no-argument action picked by kind. Kind 10 hands [value] to [target] (a header click). */
class SwitchingFunction0(val kind: Int, val target: Function1<String, Unit>, val value: String) : () -> Unit {
    override fun invoke() {
        when (kind) {
            10 -> target(value)
        }
    }
}
