package app.about.ui

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.selection.SelectionMagnifierKt
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl
import androidx.compose.material.ProgressIndicatorKt
import androidx.compose.material3.BadgeKt
import androidx.compose.material3.SheetValue
import androidx.compose.material3.tokens.MotionTokens
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.RulerScope
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.sqlite.SQLiteStatement
import kotlinx.serialization.json.JsonBuilder
import ua.calralia.book_story.presentation.browse.model.BrowseSortOrder
import ua.calralia.book_story.ui.settings.browse.sort.components.BrowseSortOptionItem
import ua.calralia.book_story.ui.settings.general.ComposableSingletons
import app.settings.items.SpacerItem
import drawing.DrawContextRestorer

/**
 * Selects one of several unrelated functions by kind. Each branch casts input to a fixed type, so
 * a mismatched input throws ClassCastException. Any kind above 28 runs the else branch.
 */
class SwitchLambda(
    val kind: Int
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            input as Long
            Unit
        }
        1 -> {
            input as List<*>
            Unit
        }
        2 -> {
            input as ImeAction
            Unit
        }
        3 -> {
            val scope = input as LazyListScope
            val entries = BrowseSortOrder.entries
            // Kind 8 maps each sort order to its name. Enum names are unique, so item keys never
            // collide.
            val key = SwitchLambda(8)
            val contentType = { _: BrowseSortOrder -> null }
            // One list item per BrowseSortOrder entry.
            val count = entries.size
            val keyLambda = { index: Int -> key(entries[index])!! }
            val contentTypeLambda = { index: Int -> contentType(entries[index]) }
            scope.items(count, keyLambda, contentTypeLambda) { index -> BrowseSortOptionItem(entries[index]) }
            Unit
        }
        4 -> {
            val offset = input as Offset
            val packed = offset.a
            // Unspecified (NaN) offsets map to the default vector
            if ((packed and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                // x comes from the high 32 bits and y from the low 32 bits. For example, packed
                // 0x3F800000_40000000 gives x = 1.0f and y = 2.0f.
                AnimationVector2D(
                    Float.fromBits((packed shr 32).toInt()),
                    Float.fromBits((offset.a and 0xffffffffL).toInt())
                )
            } else {
                SelectionMagnifierKt.a
            }
        }
        5 -> {
            val vector = input as AnimationVector2D
            val x = vector.a
            val y = vector.b
            val xBits = x.toRawBits().toLong()
            // This is the inverse of kind 4. The y bits are masked because toLong sign-extends
            // negative bit patterns, which would overwrite x in the high half. The x bits need no
            // mask because shl 32 pushes the extension out.
            val packed = (y.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32)
            Offset(packed)
        }
        6 -> {
            SelectionRegistrarImpl(input as Long)
        }
        7 -> {
            input as TextFieldValue
            Unit
        }
        8 -> {
            val order = input as BrowseSortOrder
            order.name
        }
        9 -> {
            val config = input as KeyframesSpec.KeyframesSpecConfig<Float>
            // Kind 9 runs for 1332 ms. The value starts at 0 with the easing applied and reaches
            // 290 at 666 ms.
            config.a = 1332
            config.a(0.0f, 0).b = ProgressIndicatorKt.b
            config.a(290.0f, 666)
            Unit
        }
        10 -> {
            val config = input as KeyframesSpec.KeyframesSpecConfig<Float>
            config.a = 1332
            // The same values as kind 9, but shifted to start at 666 ms. The second keyframe lands
            // at the 1332 ms end.
            config.a(0.0f, 666).b = ProgressIndicatorKt.b
            config.a(290.0f, config.a)
            Unit
        }
        11 -> {
            val statement = input as SQLiteStatement
            // Returns whether a row is available.
            statement.step()
        }
        12 -> {
            val statement = input as SQLiteStatement
            // Collects column 0 of every row as an Int. Duplicates collapse, values outside Int
            // range are truncated, and no rows gives an empty set.
            buildSet {
                while (statement.step()) {
                    add(statement.getLong(0).toInt())
                }
            }
        }
        13 -> {
            input as SemanticsPropertyReceiver
            Unit
        }
        14 -> {
            val scope = input as ContentDrawScope
            val clipOp = ClipOp.b
            val drawScope = scope as LayoutNodeDrawScope
            val drawContext = drawScope.o.p
            val previousSize = drawContext.b()
            // Saving here pairs with the restore in finally, so the clip applies only to this draw
            // call.
            drawContext.a().n()
            try {
                drawContext.a.a(-3.4028235E38f, 0.0f, Float.MAX_VALUE, Float.MAX_VALUE, clipOp)
                drawScope.a()
            } finally {
                // Runs even if drawing throws, so the saved size is always put back.
                DrawContextRestorer.restore(drawContext, previousSize)
            }
            Unit
        }
        15 -> {
            val scope = input as LazyListScope
            val padding = 16f
            val topSpacer = SpacerItem(0, padding)
            // The call order sets the list order: a 16f spacer, two items, then another 16f
            // spacer.
            scope.item { with(topSpacer) { invoke() } }
            scope.item(content = ComposableSingletons.firstItem)
            scope.item(content = ComposableSingletons.secondItem)
            val bottomSpacer = SpacerItem(1, padding)
            scope.item { with(bottomSpacer) { invoke() } }
            Unit
        }
        16 -> {
            val builder = input as JsonBuilder
            builder.b = true
            Unit
        }
        17 -> {
            input as SemanticsPropertyReceiver
            Unit
        }
        18 -> {
            val scope = input as RulerScope
            // Uses the upper 32 bits of the packed value, converted to float.
            scope.z0(BadgeKt.b, (scope.i0().j() shr 32).toInt().toFloat())
            scope.z0(BadgeKt.a, 0.0f)
            Unit
        }
        19 -> {
            val receiver = input as SemanticsPropertyReceiver
            SemanticsPropertiesKt.e(receiver, 0)
            Unit
        }
        20 -> {
            val receiver = input as SemanticsPropertyReceiver
            SemanticsPropertiesKt.e(receiver, Role.c)
            Unit
        }
        21 -> {
            val receiver = input as SemanticsPropertyReceiver
            SemanticsPropertiesKt.f(receiver)
            Unit
        }
        22 -> {
            val receiver = input as SemanticsPropertyReceiver
            SemanticsPropertiesKt.f(receiver)
            Unit
        }
        23 -> {
            val receiver = input as SemanticsPropertyReceiver
            SemanticsPropertiesKt.f(receiver)
            Unit
        }
        24 -> {
            val receiver = input as SemanticsPropertyReceiver
            SemanticsPropertiesKt.f(receiver)
            Unit
        }
        25 -> {
            input as SheetValue
            // Always true, whatever the sheet value.
            true
        }
        26 -> {
            val receiver = input as SemanticsPropertyReceiver
            (receiver as SemanticsConfiguration).k(SemanticsProperties.x, Unit)
            Unit
        }
        27 -> {
            input as SemanticsPropertyReceiver
            Unit
        }
        28 -> {
            input as SemanticsPropertyReceiver
            Unit
        }
        else -> {
            val config = input as KeyframesSpec.KeyframesSpecConfig<Float>
            // The animation lasts 6000 ms. Each 90-degree step takes 300 ms and is then held for
            // 1200 ms: 90 is reached at 300 and held to 1500, 180 at 1800 and held to 3000, and so
            // on up to 360 at 4800. Only the first keyframe gets the easing.
            config.a = 6000
            val quarterTurn = 90.0f
            val entity = config.a(quarterTurn, 300)
            entity.b = MotionTokens.c
            config.a(quarterTurn, 1500)
            val halfTurn = 180.0f
            config.a(halfTurn, 1800)
            config.a(halfTurn, 3000)
            val threeQuarterTurn = 270.0f
            config.a(threeQuarterTurn, 3300)
            config.a(threeQuarterTurn, 4500)
            val fullTurn = 360.0f
            config.a(fullTurn, 4800)
            config.a(fullTurn, 6000)
            Unit
        }
    }
}
