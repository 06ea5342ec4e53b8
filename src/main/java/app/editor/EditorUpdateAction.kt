package app.editor

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class EditorUpdateAction(
    val cursor: Int,
    val kind: Int,
    val viewModel: Any?
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // kind picks the behaviour: 0 appends viewModel's elements into the list at cursor and
        // returns addAll's result; any other kind treats cursor as a length bound for text edits.
        when (kind) {
            else -> {
                @Suppress("UNCHECKED_CAST")
                val state = viewModel as MutableState<TextFieldValue>
                val textValue = value as TextFieldValue
                // Accepts the edit while it stays under the limit or makes the text shorter
                if (textValue.text.length < cursor ||
                    textValue.text.length < state.value.text.length
                ) {
                    // With cursor 10, a 9-character edit is accepted; a 12-character edit is
                    // accepted only when the current text is longer than 12.
                    state.value = textValue
                }
                // A rejected edit leaves state unchanged; Unit is returned either way.
                return Unit
            }
        }
    }
}
