/*
 * Runs one of two receiver callbacks chosen by kind, each using the stored Long in its own way.
 * Kind 0 casts its argument to a ContentDrawScope, paints a gradient from transparent to the color
 * packed in that Long, then draws the content. Any other kind casts its argument to a
 * SemanticsPropertyReceiver and records cursor handle info at the offset packed in the same Long.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.library

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class ScopeLambda(
    public val kind: Int,
    public val color: Long,
) : (Any?) -> Any?
{
    override fun invoke(p1: Any?): Any?
    {
        when (kind) {
            0 -> {
                val draw = p1 as ContentDrawScope
                // vertical gradient behind the content, ending in the stored color
                val brush = Brush.linearGradient(
                    *arrayOf(Pair(0.0f, Color.Transparent), Pair(1.0f, Color(color.toULong()))),
                        start = Offset(0.0f, 0.0f), end = Offset(0.0f, Float.POSITIVE_INFINITY))
                draw.drawRect(brush)
                // Content is drawn after the rectangle; reversing the two calls would cover the
                // content with the gradient.
                draw.drawContent()
            }

            else -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // Here the same Long is read as a packed Offset, not as a color.
                receiver[SelectionHandleInfoKey] = SelectionHandleInfo(Handle.Cursor, Offset(color), SelectionHandleAnchor.Middle, true)
            }
        }
        return Unit
    }
}
