/*
 * Turns a row click into a call with that row's index.
 */
package app.about

/** A row's click: reports the row's [index] to [onClick]. */
class AboutClickAction(val onClick: (Int) -> Unit, val index: Int) : () -> Unit {
    override fun invoke() = onClick(index)
}
