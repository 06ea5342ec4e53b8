/*
 * Renders the list's closing action button and wires its click to two callbacks.
 */
package app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/**
 * The trailing item that SheetActionsLambda appends to a list: [label] as a full-width button that
 * runs [action], then [onAction]. It is enabled while [enabled] holds and [flag] is not false.
 */
class ItemContentLambda(
    val enabled: Boolean,
    val state: MutableState<*>,
    val action: () -> Unit,
    val onAction: () -> Unit,
    val flag: Boolean?,
    val label: String?,
    val changedFlags: Int
) {
    @Composable
    fun Content() {
        // onAction runs only after action returns, so if action throws, onAction is skipped. A
        // null flag counts as allowed, and only an explicit false disables the button.
        TextButton(
            onClick = { action(); onAction() },
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled && flag != false
        ) {
            // A null label shows an empty button text.
            Text(label.orEmpty())
        }
    }
}
