@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.actions

import android.content.Context
import android.content.Intent
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.FocusableNode
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.getMagnifierCenter
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.compose.runtime.State
import androidx.compose.runtime.c
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.compose.runtime.tooling.ObjectLocation
import androidx.compose.runtime.tooling.c
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.round
import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.entity.Library
import com.mikepenz.aboutlibraries.util.withContext
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.channels.SendChannel
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.JsonException
import kotlinx.serialization.json.internal.d
import app.magazine.toc.ScrollEndCallback
import app.ui.callbacks.CallbackTask
import ua.calralia.book_story.data.parser.magazine.MagazineArticle
import ua.calralia.book_story.data.settings.SettingsManager
import ua.calralia.book_story.presentation.about.AboutEvent
import ua.calralia.book_story.presentation.browse.BrowseEvent
import ua.calralia.book_story.presentation.browse.model.SelectableFile
import ua.calralia.book_story.presentation.library.LibraryEvent
import ua.calralia.book_story.presentation.library.model.SelectableBook
import ua.calralia.book_story.presentation.license_info.LicenseInfoScreen
import ua.calralia.book_story.presentation.navigator.Screen
import ua.calralia.book_story.presentation.navigator.StackEvent
import ua.calralia.book_story.ui.common.helpers.showToast
import ua.calralia.book_story.ui.settings.sync.components.scheduleSync
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Runs one of several actions picked by kind; first and second are its operands, cast to the types
 * that kind expects, so a mismatched operand throws ClassCastException on invoke. Any kind above
 * 23 falls through to the context menu item click.
 */
class ActionTask(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : () -> Any?
{
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind)
    {
        0 -> {
            val launcher = first as ManagedActivityResultLauncher<Any?, *>
            val context = second as Context
            try {
                // A failing launch is logged and reported with a toast instead of propagating.
                launcher.launch(null)
            } catch (e: Exception) {
                e.printStackTrace()
                val string = context.getString(2131689645)
                showToast(string, context, false)
            }
            Unit
        }
        1 -> {
            val manager = first as SelectionManager
            val magnifierSize = (second as MutableState<*>).value as IntSize
            val selection = manager.selection
            if (selection == null) {
                Offset.Unspecified
            } else {
                when (manager.draggingHandle) {
                    null -> Offset.Unspecified
                    Handle.SelectionStart -> getMagnifierCenter(manager, magnifierSize, selection.start)
                    Handle.SelectionEnd -> getMagnifierCenter(manager, magnifierSize, selection.end)
                    // A selection container only drags start and end handles, so a cursor handle
                    // here is a hard error.
                    Handle.Cursor -> throw IllegalStateException("SelectionContainer does not support cursor")
                }
            }
        }
        2 -> {
            val manager = first as TextFieldSelectionManager
            val magnifierSize = (second as MutableState<*>).value as IntSize
            val dragPosition = manager.currentDragPosition
            if (dragPosition != null) {
                val text = manager.transformedText
                // Empty transformed text shows no magnifier.
                if (text != null && text.text.length != 0) {
                    val handle = manager.draggingHandle
                    if (handle != null) {
                        // cursor and start handle follow the selection start, end handle the selection end
                        val rawTextOffset = when (handle) {
                            Handle.Cursor, Handle.SelectionStart -> manager.value.selection.start
                            Handle.SelectionEnd -> manager.value.selection.end
                        }
                        val layoutResult = manager.state?.layoutResult
                        if (layoutResult != null) {
                            val innerText = manager.state?.textDelegate?.text
                            if (innerText != null) {
                                // The mapped offset is clamped to the laid-out text, so a mapping
                                // past its end still resolves to a valid line.
                                val transformedOffset = manager.offsetMapping
                                    .originalToTransformed(rawTextOffset)
                                    .coerceIn(0, innerText.text.length)
                                val dragX = layoutResult.translateDecorationToInnerCoordinates(dragPosition).x
                                val textLayout = layoutResult.value
                                val multiParagraph = textLayout.multiParagraph
                                val line = multiParagraph.getLineForOffset(transformedOffset)
                                val lineStart = textLayout.getLineLeft(line)
                                val lineEnd = textLayout.getLineRight(line)
                                // Line left and right are not assumed to be ordered, so the clamp
                                // uses min and max. The drag x is pinned inside the line's
                                // horizontal extent.
                                val centerX = dragX.coerceIn(min(lineStart, lineEnd), max(lineStart, lineEnd))
                                // hide the magnifier when the drag moves too far away from the line
                                if (magnifierSize != IntSize.Zero && abs(dragX - centerX) > magnifierSize.width / 2) {
                                    Offset.Unspecified
                                } else {
                                    val lineTop = multiParagraph.getLineTop(line)
                                    // Vertical midpoint of the line: top 20 and bottom 50 give 35.
                                    val centerY = (multiParagraph.getLineBottom(line) - lineTop) / 2 + lineTop
                                    Offset(centerX, centerY)
                                }
                            } else {
                                Offset.Unspecified
                            }
                        } else {
                            Offset.Unspecified
                        }
                    } else {
                        Offset.Unspecified
                    }
                } else {
                    Offset.Unspecified
                }
            } else {
                Offset.Unspecified
            }
        }
        3 -> {
            val set = first as MutableScatterSet<Any>
            val composition = second as ControlledComposition
            // Every object in the set is recorded as written in the composition.
            set.forEach { composition.recordWriteOf(it) }
            Unit
        }
        4 -> {
            val activity = first as ComponentActivity
            val report = second as String
            val intent = Intent()
            intent.action = "android.intent.action.SEND"
            intent.type = "text/plain"
            intent.putExtra("android.intent.extra.SUBJECT", activity.getString(2131689514))
            intent.putExtra("android.intent.extra.TEXT", report)
            try {
                val chooser = Intent.createChooser(intent, "")
                chooser.flags = 268435456
                // Started from the base context; a failure is logged and shown as a toast.
                activity.baseContext.startActivity(chooser)
            } catch (e: Exception) {
                e.printStackTrace()
                val string = activity.getString(2131689646)
                showToast(string, activity, false)
            }
            Unit
        }
        5 -> {
            val manager = first as SettingsManager
            val context = second as Context
            // Flips the stored flag, then schedules with the new value computed here rather than
            // reading the state back, together with the current interval.
            val enabled = !manager.syncEnabled.state.value
            manager.syncEnabled.update(enabled)
            scheduleSync(context, enabled, manager.syncInterval.state.value.toLong())
            Unit
        }
        6 -> {
            val context = second as Context
            val screen = first as LicenseInfoScreen
            val builder = Libs.Builder()
            builder.withContext(context)
            // Null when no library has a matching unique id.
            builder.build().libraries.firstOrNull { it.uniqueId == screen.licenseId }
        }
        7 -> {
            val composer = (first as CompositionErrorContextImpl).o
            val table = composer.d
            if (!composer.D) {
                emptyList<Any?>()
            } else {
                // look for the group, and the slot inside it, that holds the value
                var location: ObjectLocation? = null
                val reader = table.openReader()
                try {
                    var group = 0
                    // Stops at the first match; a match on the group itself records no slot index.
                    search@ while (group < table.groupsSize) {
                        if (reader.l(group)) {
                            val key = reader.n(group)
                            // Matches by identity, either the value itself or a
                            // RememberObserverHolder wrapping it.
                            if (key === second || (key as? RememberObserverHolder)?.wrapped === second) {
                                location = ObjectLocation(group, null)
                                break@search
                            }
                        }
                        val groups = reader.groups
                        val slotStart = c(groups, group)
                        val next = group + 1
                        // A group's slots run from its own slot start up to the next group's, read
                        // from field 4 of that group's five-int record, or up to the table's slot
                        // count for the last group. For example, with next = 4 the end is
                        // groups[24]; if that holds 40 and slotStart is 35, five slots are
                        // scanned.
                        val slotCount = (if (next < reader.groupsSize) groups[next * 5 + 4] else reader.slotsSize) - slotStart
                        var slot = 0
                        while (slot < slotCount) {
                            val value = reader.h(group, slot)
                            if (value === second || (value as? RememberObserverHolder)?.wrapped === second) {
                                location = ObjectLocation(group, slot)
                                break@search
                            }
                            slot++
                        }
                        group++
                    }
                } finally {
                    // Closed in finally so the reader is released even when a read throws.
                    reader.close()
                }
                if (location != null) {
                    // The flag is checked again before opening a second reader; if it no longer
                    // holds, the trace is empty.
                    val trace: List<Any?> = if (!composer.D) {
                        emptyList()
                    } else {
                        val traceReader = table.openReader()
                        try {
                            c(traceReader, location.a, location.b)
                        } finally {
                            traceReader.close()
                        }
                    }
                    // The trace for the found location comes first, followed by whatever
                    // composer.F() adds.
                    trace + composer.F()
                } else {
                    emptyList<Any?>()
                }
            }
        }
        8 -> {
            val counter = first as SnapshotMutableIntStateImpl
            val stackEvent = second as MutableState<StackEvent>
            // Starting from 0, this resets the stack event once and moves the counter to 1; at 1
            // it does nothing further.
            if (counter.intValue + 1 == 2) {
                Unit
            } else {
                stackEvent.value = StackEvent.DEFAULT
                counter.intValue = counter.intValue + 1
                Unit
            }
        }
        9 -> {
            val onEvent = first as (BrowseEvent) -> Unit
            onEvent(BrowseEvent.OnSelectFiles(listOf(second as SelectableFile)))
            Unit
        }
        10 -> {
            val onEvent = first as (BrowseEvent) -> Unit
            onEvent(BrowseEvent.OnUpdatePinnedPaths(second as String))
            Unit
        }
        11 -> {
            val state = first as LazyListState
            // True when either the list state's check or the given flag holds.
            state.d() || (second as State<Boolean>).value
        }
        12 -> {
            val channel = first as SendChannel<Any?>
            // trySend does not suspend, and its result is ignored, so a value offered to a full or
            // closed channel is dropped.
            channel.trySend(second)
            Unit
        }
        13 -> {
            val ref = first as Ref.ObjectRef<Any?>
            ref.element = (second as FocusableNode).currentValueOf(LocalPinnableContainer)
            Unit
        }
        14 -> {
            val onEvent = first as (LibraryEvent) -> Unit
            onEvent(LibraryEvent.OnNavigateToReader((second as SelectableBook).data.id))
            Unit
        }
        15 -> {
            val onEvent = first as (AboutEvent) -> Unit
            // Throws NullPointerException when the library has no website.
            onEvent(AboutEvent.OnNavigateToBrowserPage((second as Library).website!!))
            Unit
        }
        16 -> {
            val webView = (first as State<WebView?>).value
            // With no WebView yet, nothing is evaluated and the callback never runs.
            webView?.evaluateJavascript("goNext();", ScrollEndCallback(second as () -> Unit))
            Unit
        }
        17 -> {
            val onArticleClick = first as (MagazineArticle) -> Unit
            onArticleClick(second as MagazineArticle)
            Unit
        }
        // True only for a strictly positive inset.
        18 -> (first as WindowInsets).getBottom(second as Density) > 0
        19 -> {
            val activity = first as ComponentActivity
            val screen = second as Screen
            activity.defaultViewModelCreationExtras.withCreationCallback(CallbackTask(3, screen))
        }
        20 -> {
            val value = first as TextFieldValue
            val state = second as MutableState<TextFieldValue>
            // only selection or composition changes are pushed back to the state here
            if (value.selection != state.value.selection || value.composition != state.value.composition) {
                state.value = value
            }
            Unit
        }
        21 -> {
            val descriptor = first as SerialDescriptor
            val json = second as Json
            val map = LinkedHashMap<String, Int>()
            d(descriptor, json)
            val elementsCount = descriptor.elementsCount
            for (i in 0 until elementsCount) {
                // singleOrNull gives null when an element has no JsonNames or more than one, and
                // then that element adds no alternative names.
                val names = descriptor.getElementAnnotations(i).filterIsInstance<JsonNames>().singleOrNull()
                if (names != null) {
                    for (name in names.names) {
                        val entity = if (descriptor.kind == SerialKind.ENUM) "enum value" else "property"
                        // Any name already taken throws, including a name listed twice on the same
                        // element.
                        if (map.containsKey(name)) {
                            throw JsonException(
                                "The suggested name '$name' for $entity ${descriptor.getElementName(i)}" +
                                    " is already one of the names for $entity " +
                                    "${descriptor.getElementName(map.getValue(name))} in $descriptor"
                            )
                        }
                        map[name] = i
                    }
                }
            }
            // With no alternative names, the empty map is returned instead of the LinkedHashMap.
            if (map.isEmpty()) emptyMap() else map
        }
        22 -> {
            (first as Ref.ObjectRef<Any?>).element = (second as () -> Any?)()
            Unit
        }
        23 -> {
            val provider = first as TextContextMenuDataProvider
            val coordinates = second as () -> Any?
            provider.position(coordinates() as LayoutCoordinates).round()
        }

        else -> {
            val item = first as TextContextMenuItem
            item.onClick(second as TextContextMenuSession)
            Unit
        }
    }

    /**
     * Operands are swapped here: the screen goes into first and the context into second, as kind 6
     * reads them.
     */
    constructor(context: Context, screen: LicenseInfoScreen) : this(
        6,
        screen,
        context
    )
}
