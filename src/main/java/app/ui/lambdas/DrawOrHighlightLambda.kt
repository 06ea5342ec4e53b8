/*
 * Either computes highlight boxes for a packed text range, one paragraph per call, or draws a
 * bitmap at a rect's origin, and the constructor used decides which. Kind 0 calls share the span
 * array and the offset and shift refs, so they must run in paragraph order with the same refs,
 * each appending after the last.
 */
package app.ui.lambdas

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextRangeKt
import java.io.Serializable
import kotlin.jvm.internal.Ref

internal class DrawOrHighlightLambda : Function1<Any?, Unit> {
    /**
     * Set to 0 by the span constructor and 1 by the rect constructor, and invoke branches on it.
     */
    private val kind: Int
    private val packedRange: Long
    private val target: Any
    private val state: Serializable
    private val extra: Any

    constructor(packedRange: Long, span: FloatArray, offset: Ref.IntRef, shift: Ref.FloatRef) {
        kind = 0
        this.packedRange = packedRange
        target = span
        state = offset
        extra = shift
    }

    constructor(rect: Rect, bitmap: Ref.ObjectRef<*>, packedRange: Long, colorFilter: BlendModeColorFilter) {
        kind = 1
        target = rect
        state = bitmap
        this.packedRange = packedRange
        extra = colorFilter
    }

    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                // Fills the bounding boxes of the paragraph's part of the range and shifts them down by the height so far
                val span = target as FloatArray
                val offset = state as Ref.IntRef
                val shift = extra as Ref.FloatRef
                val info = p as ParagraphInfo
                val textPos = info.b
                val mc = info.a
                val ls = info.c
                val we = packedRange
                // Takes the larger of info.b and TextRange.f(we), and on the next line the smaller
                // of info.c and TextRange.e(we), which clamps the range to those bounds.
                val fl = if (textPos > TextRange.f(we)) info.b else TextRange.f(we)
                val bl = if (ls >= TextRange.e(we)) TextRange.e(we) else ls
                val textRange = TextRangeKt.a(info.d(fl), info.d(bl))
                mc.d.a(
                    TextRange.f(textRange),
                    TextRange.e(textRange),
                    span,
                    offset.element
                )
                // Each entry takes four floats. With offset 8 and TextRange.d(textRange) 2,
                // arrayEnd is 16 and the loop shifts indexes 9, 11, 13 and 15.
                val arrayEnd = TextRange.d(textRange) * 4 + offset.element
                var i = offset.element
                while (i < arrayEnd) {
                    span[i + 1] = span[i + 1] + shift.element
                    span[i + 3] += shift.element
                    i += 4
                }
                // Moving offset past the written entries keeps the next call from overwriting
                // them, and adding mc.b() to shift moves that call's entries further.
                offset.element = arrayEnd
                shift.element += mc.b()
            }
            else -> {
                // Draws the content, then the bitmap translated to the rect's origin
                val rect = target as Rect
                val bitmapRef = state as Ref.ObjectRef<*>
                val position = packedRange
                val colorFilter = extra as ColorFilter
                val drawScope = p as ContentDrawScope as LayoutNodeDrawScope
                drawScope.a()
                val left = rect.a
                val top = rect.b
                val canvasDrawScope = drawScope.o
                // The finally block undoes this translation even if drawing throws, so the scope
                // is not left offset.
                canvasDrawScope.p.a.e(left, top)
                try {
                    DrawScope.O(drawScope, bitmapRef.element as ImageBitmap, position, 0L, 0F, colorFilter, 0, 890)
                } finally {
                    canvasDrawScope.p.a.e(-left, -top)
                }
            }
        }
    }
}
