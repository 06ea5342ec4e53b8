/*
 * Carries out text field semantics actions on a CoreTextFieldSemanticsModifierNode, where kind
 * picks the action and the Boolean result tells whether it was handled. Kinds 0 and 2 pass the
 * text to CoreTextFieldSemanticsModifierNode.i1 with node.H and node.I, and kind 0 first sets two
 * flags true. Kind 1 appends node.G.d()'s a to a list when present. Any other kind inserts text,
 * through edit commands when an input session exists and otherwise by splicing node.F's text.
 */
package app.about.ui

import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.TextFieldValue

class TextFieldLambda(
    val node: CoreTextFieldSemanticsModifierNode,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * The receiver is not kept, and this form always builds kind 3, which lands in the insertion
     * branch.
     */
    constructor(node: CoreTextFieldSemanticsModifierNode, receiver: SemanticsPropertyReceiver) : this(node, 3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // Stays true unless a branch finds nothing to act on.
        var result = true
        val node = this.node
        when (kind) {
            0 -> {
                val value = input as AnnotatedString
                node.G.t.value = true
                node.G.s.value = true
                CoreTextFieldSemanticsModifierNode.i1(node.G, value.p, node.H, node.I)
                return true
            }
            1 -> {
                val list = input as MutableList<Any?>
                if (node.G.d() != null) {
                    val proxy = node.G.d()!!
                    list.add(proxy.a)
                } else {
                    result = false
                }
                return result
            }
            2 -> {
                val value = input as AnnotatedString
                CoreTextFieldSemanticsModifierNode.i1(node.G, value.p, node.H, node.I)
                return true
            }
            else -> {
                val value = input as AnnotatedString
                // Insertion only proceeds when node.H is false and node.I is true, and otherwise
                // the action reports false.
                if (!node.H && node.I) {
                    val currentInputSession = node.G.e
                    if (currentInputSession != null) {
                        // Finishing composition comes first so pending composing text is settled,
                        // then CommitTextCommand with cursor position 1 puts the cursor just after
                        // the inserted text.
                        val editCommands = listOf<EditCommand>(
                            FinishComposingTextCommand(),
                            CommitTextCommand(value, 1)
                        )
                        val state = node.G
                        val processor = state.d
                        val onValueChange = state.v
                        val newValue = processor.a(editCommands)
                        // Only push the new state to the platform while this session is still the active one
                        if (currentInputSession.a.b.get() == currentInputSession) {
                            currentInputSession.b.e(null, newValue)
                        }
                        // The callback receives the new value even when the platform update above
                        // was skipped.
                        onValueChange.invoke(newValue)
                    } else {
                        val fieldValue = node.F
                        val oldText: CharSequence = fieldValue.a.p
                        val selection = fieldValue.b
                        // Selection is packed into one Long, with start in the high 32 bits and
                        // end in the low 32. For start 2 and end 5 on abcdefg, inserting XY gives
                        // abXYfg.
                        val start = (selection shr 32).toInt()
                        val end = (selection and 0xffffffffL).toInt()
                        val newText = oldText.replaceRange(start, end, value).toString()
                        val selectionStart = (node.F.b shr 32).toInt()
                        // The cursor collapses value.p.length characters past the selection start,
                        // so a start of 2 plus a length of 2 gives 4.
                        val cursor = value.p.length + selectionStart
                        val newSelection = TextRange(cursor, cursor)
                        node.G.v.invoke(TextFieldValue(newText, newSelection))
                    }
                } else {
                    result = false
                }
                return result
            }
        }
    }
}
