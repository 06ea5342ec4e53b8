package app.lambdas

import app.compose.DefaultsProvider
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.StringHelpers_androidKt
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.TextFieldValue
import androidx.emoji2.text.EmojiCompat
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.`JsonElementSerializersKt$defer$1`
import kotlinx.serialization.json.JsonLiteralDescriptorLambda
import kotlinx.serialization.json.internal.StringOpsKt
import app.json.JsonArrayDescriptorLambda
import ua.calralia.book_story.core.data.ExtensionsData
import ua.calralia.book_story.ui.settings.appearance.theme_preferences.components.AppThemeOption
import ua.calralia.book_story.ui.settings.appearance.theme_preferences.components.DarkThemeOption
import ua.calralia.book_story.ui.settings.appearance.theme_preferences.components.PureDarkOption
import ua.calralia.book_story.ui.settings.appearance.theme_preferences.components.AbsoluteDarkOption
import ua.calralia.book_story.ui.settings.appearance.theme_preferences.components.ThemeContrastOption
import ua.calralia.book_story.ui.settings.appearance.theme_preferences.components.ShowNavigationLabelsOption
import ua.calralia.book_story.ui.settings.browse.display.BrowseDisplaySubcategory
import ua.calralia.book_story.ui.settings.browse.filter.components.BrowseFilterOptionItem
import ua.calralia.book_story.ui.settings.browse.scan.BrowseScanSubcategory
import ua.calralia.book_story.ui.theme.model.Theme

/**
 * Several single-argument lambdas merged into one class; [kind] selects which one runs.
 */
class LambdaSwitch(val kind: Int) : (Any?) -> Any? {
    /**
     * Each branch casts input to the type it expects, so a value of another type, or null, throws
     * ClassCastException instead of returning.
     */
    override fun invoke(input: Any?): Any? {

        when (kind) {
            0 -> {
                // Only the type is checked; the value is ignored and the result is always an empty
                // list.
                input as Int
                return emptyList<Any?>()
            }
            1 -> {
                input as Int
                return -1
            }
            2 -> {
                input as Placeable.PlacementScope
                return Unit
            }
            3 -> {
                input as ClassSerialDescriptorBuilder
                return Unit
            }
            4 -> {
                val scope = input as LazyListScope
                // Items appear in the order these calls are made, so reordering the six calls
                // reorders the list.
                scope.item { AppThemeOption() }
                scope.item { DarkThemeOption() }
                scope.item { PureDarkOption() }
                scope.item { AbsoluteDarkOption() }
                scope.item { ThemeContrastOption() }
                scope.item { ShowNavigationLabelsOption() }
                return Unit
            }
            5 -> {
                val receiver = input as SemanticsPropertyReceiver
                receiver.set(SemanticsProperties.f, Unit)
                return Unit
            }
            6 -> {
                return (input as Theme).let { it.name }
            }
            7 -> {
                input as TextLayoutResult
                return Unit
            }
            8 -> {
                input as TextLayoutResult
                return Unit
            }
            9 -> {
                return input as Long
            }
            10 -> {
                input as Placeable.PlacementScope
                return Unit
            }
            11 -> {
                input as TextFieldValue
                return Unit
            }
            12 -> {
                // Deletes back to the preceding character break, emoji-aware when EmojiCompat is loaded.
                val selection = input as TextFieldPreparedSelection
                val text = selection.g.p
                val end = selection.f.end
                // A cursor at offset 0 has nothing before it, so the result is -1 and no command
                // is built.
                val precedingBreak = if (end > 0) {
                    val compat: EmojiCompat? = StringHelpers_androidKt.c()
                    if (compat == null) {
                        // Stepping back one code point removes a surrogate pair whole: with a pair
                        // at 4..5 and end 6, the break is 4.
                        if (end > 0) Character.offsetByCodePoints(text, end, -1) else -1
                    } else {
                        val emojiStart = compat.c(text, end - 1)
                        // A negative result from compat.c falls back to code point stepping, as
                        // when EmojiCompat is absent.
                        if (emojiStart < 0) {
                            if (end > 0) Character.offsetByCodePoints(text, end, -1) else -1
                        } else {
                            emojiStart
                        }
                    }
                } else {
                    -1
                }
                // Returning null means no command is issued for this key press.
                if (precedingBreak == -1) return null
                // Length is measured back from the cursor: end 6 and break 4 delete 2 characters
                // before it and none after.
                return DeleteSurroundingTextCommand(selection.f.end - precedingBreak, 0)
            }
            13 -> {
                val selection = input as TextFieldPreparedSelection
                val followingBreak = StringHelpers_androidKt.a(selection.g.p, selection.f.end)
                if (followingBreak == -1) return null
                // Length is measured forward from the cursor: end 3 and break 5 delete 2
                // characters after it.
                return DeleteSurroundingTextCommand(0, followingBreak - selection.f.end)
            }
            14 -> {
                val selection = input as TextFieldPreparedSelection
                // A null result yields no command; otherwise the span from that offset up to the
                // cursor is deleted.
                return selection.d()
                    ?.let { DeleteSurroundingTextCommand(selection.f.end - it.toInt(), 0) }
            }
            15 -> {
                val selection = input as TextFieldPreparedSelection
                // A null result yields no command; otherwise the span from the cursor up to that
                // offset is deleted.
                return selection.c()
                    ?.let { DeleteSurroundingTextCommand(0, it.toInt() - selection.f.end) }
            }
            16 -> {
                val selection = input as TextFieldPreparedSelection
                return selection.b()
                    ?.let { DeleteSurroundingTextCommand(selection.f.end - it.toInt(), 0) }
            }
            17 -> {
                val selection = input as TextFieldPreparedSelection
                return selection.a()
                    ?.let { DeleteSurroundingTextCommand(0, it.toInt() - selection.f.end) }
            }
            18 -> {
                val list = input as List<*>
                // The list must hold a Float at index 0 and a Boolean at index 1; true selects
                // vertical scrolling.
                val orientation = if (list[1] as Boolean) Orientation.Vertical else Orientation.Horizontal
                val initial = list[0] as Float
                return TextFieldScrollerPosition(orientation, initial)
            }
            19 -> {
                val builder = input as ClassSerialDescriptorBuilder
                // Element indices follow call order, 0 for JsonPrimitive through 4 for JsonArray,
                // so reordering changes the descriptor.
                builder.element(
                    "JsonPrimitive",
                    `JsonElementSerializersKt$defer$1`(DefaultsProvider(27))
                )
                builder.element(
                    "JsonNull",
                    `JsonElementSerializersKt$defer$1`(DefaultsProvider(28))
                )
                builder.element(
                    "JsonLiteral",
                    `JsonElementSerializersKt$defer$1`(JsonLiteralDescriptorLambda())
                )
                builder.element(
                    "JsonObject",
                    `JsonElementSerializersKt$defer$1`(DefaultsProvider(29))
                )
                builder.element(
                    "JsonArray",
                    `JsonElementSerializersKt$defer$1`(JsonArrayDescriptorLambda(0))
                )
                return Unit
            }
            20 -> {
                val entry = input as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonElement
                val builder = StringBuilder()
                // The key is written by StringOpsKt.a, then a colon, then the value's own string
                // form.
                StringOpsKt.a(key, builder)
                return builder.append(':').append(value).toString()
            }
            21 -> {
                val scope = input as LazyListScope
                // The scan section is emitted before the display section in the same list.
                scope.BrowseScanSubcategory()
                scope.BrowseDisplaySubcategory()
                return Unit
            }
            22 -> {
                // Lists PROCESS_TEXT activities: own ones always, others only if exported and permitted.
                val context = input as Context
                val activities = context.packageManager.queryIntentActivities(
                    Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"),
                    0
                )
                // Presized to the query result, since filtering can only shrink it.
                val result = ArrayList<ResolveInfo>(activities.size)
                for (i in 0 until activities.size) {
                    val info = activities[i]
                    // Activities in this app are always kept; other apps must export theirs and
                    // grant any permission they declare.
                    if (context.packageName != info.activityInfo.packageName) {
                        val activityInfo = info.activityInfo
                        if (!activityInfo.exported) {
                            continue
                        }
                        val permission = activityInfo.permission
                        // 0 is PackageManager.PERMISSION_GRANTED, so any other result drops the
                        // activity.
                        if (permission != null && context.checkSelfPermission(permission) != 0) {
                            continue
                        }
                    }
                    result.add(info)
                }
                return result
            }
            23 -> {
                val scope = input as LazyListScope
                val extensions = ExtensionsData.extensions
                // Kind 24 falls to the else branch, which returns its input as a String, so each
                // extension is its own key and must be unique within the list.
                val key = LambdaSwitch(24)
                val contentType = { _: String -> null }
                val size = extensions.size
                val keyFactory = { index: Int -> key(extensions[index])!! }
                val contentTypeFactory = { index: Int -> contentType(extensions[index]) }
                scope.items(size, keyFactory, contentTypeFactory) { index -> BrowseFilterOptionItem(extensions[index]) }
                return Unit
            }
            else -> {
                // Any input that is not a String throws ClassCastException here.
                return (input as String)
            }
        }
    }
}
