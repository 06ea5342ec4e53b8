/*
 * Sets canFocus to false on any focus properties it is applied to.
 */
package app.ui.lambda

import androidx.compose.ui.focus.FocusProperties

/** The icon buttons' focusProperties block: they take no keyboard focus, so a tap leaves it where it was. */
class FocusPropertiesBlock(val kind: Int) : (FocusProperties) -> Unit {
    override fun invoke(properties: FocusProperties) {
        properties.canFocus = false
    }
}
