/*
 * Draws the outlined text field's container and border from the given state, colors and shape.
 */
package app.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape

/**
 * An outlined text field's container with the default border thicknesses, for the Java body of
 * OutlinedFieldOrNavItemLambda (the Dp-taking Container cannot be called from Java).
 */
@Composable
fun OutlinedFieldContainer(
    enabled: Boolean,
    isError: Boolean,
    interactionSource: MutableInteractionSource,
    colors: TextFieldColors,
    shape: Shape
) {
    // Leaving out the thickness arguments makes Container use its default focused and unfocused
    // border widths.
    OutlinedTextFieldDefaults.Container(
        enabled = enabled,
        isError = isError,
        interactionSource = interactionSource,
        colors = colors,
        shape = shape
    )
}
