@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.about.ui

import app.functions.ContextMenuItemAction
import app.functions.SelectionMenuAction
import app.ui.actions.ScaffoldActionLambda
import android.content.Context
import androidx.collection.MutableScatterSet
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.`InfiniteTransitionKt$animateValue$lambda$6$lambda$5$$inlined$onDispose$1`
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.`TransitionKt$createChildTransitionInternal$lambda$22$lambda$21$$inlined$onDispose$1`
import androidx.compose.animation.core.`TransitionKt$createDeferredAnimation$lambda$17$lambda$16$$inlined$onDispose$1`
import androidx.compose.animation.core.`TransitionKt$createTransitionAnimation$lambda$31$lambda$30$$inlined$onDispose$1`
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableNode
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.gestures.`ScrollingLogic$nestedScrollScope$1`
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.`ContextMenu_androidKt$TextItem$1`
import androidx.compose.foundation.text.`ContextMenu_androidKt$TextItem$2`
import androidx.compose.foundation.text.TextContextMenuItems
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.material3.SheetState
import androidx.compose.material3.TextFieldLabelPosition
import androidx.compose.material3.d
import androidx.compose.material3.e
import androidx.compose.material3.internal.MutableWindowInsets
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.traversalIndex
import java.util.concurrent.CancellationException
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import kotlin.text.MatchResult
import ua.calralia.book_story.data.parser.magazine.MagazineArticle
import ua.calralia.book_story.data.settings.SettingsManager
import ua.calralia.book_story.presentation.library.LibraryEvent
import ua.calralia.book_story.presentation.library.model.LibrarySortOrder
import ua.calralia.book_story.presentation.library.model.SelectableBook
import ua.calralia.book_story.presentation.magazine.MagazineArticleScreen
import ua.calralia.book_story.presentation.magazine.MagazineTocScreen
import ua.calralia.book_story.presentation.navigator.Navigator
import ua.calralia.book_story.ui.about.data.AboutData
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ua.calralia.book_story.ui.settings.sync.components.scheduleSync

/**
 * Shared single-argument callback; [caseIndex] selects which behaviour runs
 * with the two captured values.
 */
class CallbackLambda(val caseIndex: Int, val firstCapture: Any?, val secondCapture: Any?) : Function1<Any?, Any?> {

    /**
     * Builds case 7 with the animation state as the scale source and sizeState as the target. The
     * label position is not kept.
     */
    constructor(
        attached: TextFieldLabelPosition.Attached?,
        animationState: Transition<*>.TransitionAnimationState<*, *>?,
        sizeState: MutableState<*>?
    ) : this(7, animationState, sizeState)

    /**
     * Each branch casts its captures and argument to fixed types, so a case built with other types
     * fails with a ClassCastException when invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            // Remembers the start of the first match and the end of the latest one, dropping the match text
            val rangeStart = firstCapture as Ref.IntRef
            val rangeEnd = secondCapture as Ref.IntRef
            val result = p1 as MatchResult
            // -1 means no match has been seen yet, so only the first match sets the start.
            if (rangeStart.element == -1) {
                rangeStart.element = result.range.first
            }
            // range.last is inclusive, so adding 1 gives an exclusive end. A match covering 3..5
            // stores 6.
            rangeEnd.element = result.range.last + 1
            ""
        }
        1 -> {
            val selectionManager = firstCapture as SelectionManager
            val onSelectionChange = secondCapture as Function1<Any?, Any?>
            val selection = p1 as Selection?
            selectionManager.q(selection)
            onSelectionChange.invoke(selection)
            Unit
        }
        2 -> {
            val selectionManager = firstCapture as SelectionManager
            val contextMenuState = secondCapture as ContextMenuState
            val scope = p1 as ContextMenuScope
            val copyItem = TextContextMenuItems.Copy
            val canCopy = selectionManager.l()
            val copyAction = SelectionMenuAction(selectionManager, 4)
            // Copy is offered only when the manager reports something to copy.
            if (canCopy) {
                scope.item(
                    `ContextMenu_androidKt$TextItem$1`(copyItem),
                    onClick = `ContextMenu_androidKt$TextItem$2`(copyAction, contextMenuState)
                )
            }
            val selectAllItem = TextContextMenuItems.SelectAll
            val allSelected = selectionManager.j()
            val selectAllAction = SelectionMenuAction(selectionManager, 5)
            // Select all is hidden once everything is already selected.
            if (!allSelected) {
                scope.item(
                    `ContextMenu_androidKt$TextItem$1`(selectAllItem),
                    onClick = `ContextMenu_androidKt$TextItem$2`(selectAllAction, contextMenuState)
                )
            }
            listOf(Unit, Unit)
            Unit
        }
        3 -> {
            val selectionManager = firstCapture as SelectionManager
            val context = secondCapture as Context
            val scope = p1 as TextContextMenuBuilderScope
            scope.a()
            val menuItems = scope.a
            val copyItem = TextContextMenuItems.Copy
            val canCopy = selectionManager.l()
            val copyAction = SelectionMenuAction(selectionManager, 6)
            // Labels are resolved from the context's resources each time the menu is built, so
            // they follow the current configuration.
            val resources = context.resources
            val copyClick = ContextMenuItemAction(copyAction, null, 0)
            if (canCopy) {
                menuItems.g(TextContextMenuItem(copyItem.o, resources.getString(copyItem.p), copyItem.q, copyClick))
            }
            val selectAllItem = TextContextMenuItems.SelectAll
            val allSelected = selectionManager.j()
            val selectAllAction = SelectionMenuAction(selectionManager, 7)
            val selectAllClose = SelectionMenuAction(selectionManager, 8)
            val selectAllResources = context.resources
            // Select all carries two actions while copy carries one and null.
            val selectAllClick = ContextMenuItemAction(selectAllClose, selectAllAction, 0)
            if (!allSelected) {
                menuItems.g(
                    TextContextMenuItem(
                        selectAllItem.o,
                        selectAllResources.getString(selectAllItem.p),
                        selectAllItem.q,
                        selectAllClick
                    )
                )
            }
            scope.a()
            Unit
        }
        4 -> {
            val label = firstCapture as String
            val onDismiss = secondCapture as Function0<*>
            val receiver = p1 as SemanticsPropertyReceiver
            // Index 1 places this node after siblings at the default index 0 in accessibility
            // traversal.
            receiver.traversalIndex = 1.0f
            receiver.contentDescription = label
            // The accessibility click has no custom label and is routed to a wrapper around
            // onDismiss.
            val dismissAction = ScaffoldActionLambda(6, onDismiss)
            (receiver as SemanticsConfiguration).set(SemanticsActions.OnClick, AccessibilityAction(null, dismissAction))
            Unit
        }
        5 -> {
            val sheetState = firstCapture as SheetState
            val progressAnimatable = secondCapture as Animatable<*, *>
            val scope = p1 as GraphicsLayerScope
            val sheetOffset = sheetState.d.e()
            // The low 32 bits of the packed layer size hold the height as raw float bits.
            val layerHeight = java.lang.Float.intBitsToFloat(((scope as ReusableGraphicsLayerScope).A and 0xffffffffL).toInt())
            // Skips the transform while the sheet offset or layer height is unknown, and avoids
            // dividing by a zero height below.
            if (!sheetOffset.isNaN() && !layerHeight.isNaN() && layerHeight != 0.0f) {
                val progress = (progressAnimatable.d() as Number).toFloat()
                val scaleX = d(scope, progress)
                val layerScope = scope as ReusableGraphicsLayerScope
                layerScope.g(scaleX)
                layerScope.h(e(scope, progress))
                // The pivot is centred horizontally and placed at the sheet's top edge relative to
                // the layer. With offset 200 and height 800 it is (200 + 800) / 800 = 1.25, below
                // the layer's bottom.
                layerScope.p(TransformOrigin(0.5f, (sheetOffset + layerHeight) / layerHeight))
            }
            Unit
        }
        6 -> {
            val safeInsets = firstCapture as MutableWindowInsets
            val contentInsets = secondCapture as WindowInsets
            val consumedInsets = p1 as WindowInsets
            // Only the part of the content insets not already consumed is kept. Writing it into
            // state lets readers recompose.
            val remainingInsets = contentInsets.exclude(consumedInsets)
            (safeInsets.b as SnapshotMutableStateImpl<WindowInsets>).value = remainingInsets
            Unit
        }
        7 -> {
            val scaleState = firstCapture as State<*>
            val sizeState = secondCapture as MutableState<Size>
            val size = p1 as Size
            val scale = (scaleState.value as Number).toFloat()
            val width = size.width * scale
            val height = size.height * scale
            // Writes only when the scaled size differs, so an unchanged size does not invalidate
            // readers. A size of 100x40 at scale 1.5 stores 150x60.
            if (sizeState.value.width != width || sizeState.value.height != height) {
                sizeState.value = Size(width, height)
            }
            Unit
        }
        8 -> {
            val shape = firstCapture as Shape
            val colorProducer = secondCapture as ColorProducer
            val scope = p1 as CacheDrawScope
            // The outline is computed once per cache build. The colour is read at draw time in
            // case 9, so a colour change does not rebuild the outline.
            val outline = shape.a(scope.o.f(), scope.o.layoutDirection, scope)
            scope.a(CallbackLambda(9, outline, colorProducer))
        }
        9 -> {
            val outline = firstCapture as Outline
            val colorProducer = secondCapture as ColorProducer
            val scope = p1 as DrawScope
            scope.drawOutline(outline, colorProducer())
            Unit
        }
        10 -> {
            val composition = firstCapture as ControlledComposition
            val modifiedValues = secondCapture as MutableScatterSet<Any?>?
            (composition as CompositionImpl).B(p1)
            modifiedValues?.d(p1)
            Unit
        }
        11 -> {
            val recomposer = firstCapture as Recomposer
            val closeCause = secondCapture as Throwable?
            val runnerJobCause = p1 as Throwable?
            var cause: Throwable? = null
            // Cause and state are written under the recomposer's lock so that readers holding the
            // same lock see them change together.
            synchronized(recomposer.b) {
                // The runner's failure is reported only when a close cause exists. If there is no
                // close cause, the stored cause stays null even if the runner failed.
                if (closeCause != null) {
                    if (runnerJobCause != null) {
                        // A cancellation is the expected end of the runner job, so it is not
                        // attached to the close cause.
                        if (runnerJobCause !is CancellationException) {
                            cause = runnerJobCause
                        }
                        cause?.let { closeCause.addSuppressed(it) }
                    }
                    // The close cause is always the primary cause, and a real runner failure
                    // travels with it as suppressed.
                    cause = closeCause
                }
                recomposer.d = cause
                // Shutdown is set on every path, with or without a cause.
                recomposer.t.value = Recomposer.State.ShutDown
            }
            Unit
        }
        12 -> {
            val settingsManager = firstCapture as SettingsManager
            val context = secondCapture as Context
            val interval = p1 as Int
            // The interval is stored even when sync is off. Work is rescheduled with the new
            // interval only while sync is enabled.
            settingsManager.syncInterval.update(interval)
            if (settingsManager.syncEnabled.state.value as Boolean) {
                scheduleSync(context, true, interval.toLong())
            }
            Unit
        }
        13 -> {
            // Sort key of a book for the captured sort order
            val sortOrder = firstCapture as LibrarySortOrder
            val lastReadTimes = secondCapture
            val book = p1 as SelectableBook
            val bookData = book.data
            // Branches follow the declaration order of LibrarySortOrder, so reordering its
            // constants changes which key each order uses without any compile error.
            when (sortOrder.ordinal) {
                // Trimmed so that leading or trailing spaces in a title do not move the book in
                // the sort.
                0 -> bookData.title.trim()
                // Books with no entry in the last-read map get 0L, so they sort as if never read.
                1 -> ((lastReadTimes as Map<*, *>)[bookData.filePath] as Long?) ?: 0L
                2 -> bookData.progress
                3 -> bookData.lastOpened
                // An author read from a resource (unknown author) sorts as empty.
                4 -> (bookData.author as? ua.calralia.book_story.core.ui.UIText.StringValue)?.value ?: ""
                else -> throw NoWhenBranchMatchedException()
            }
        }
        14 -> {
            val navigator = firstCapture as Navigator
            val tocScreen = secondCapture as MagazineTocScreen
            val article = p1 as MagazineArticle
            navigator.navigate(MagazineArticleScreen(tocScreen.bookId, tocScreen.epubPath, article.contentHref))
            Unit
        }
        15 -> {
            val context = firstCapture as Context
            val onBadgeClick = secondCapture as Function1<Any?, Any?>
            val scope = p1 as LazyListScope
            val badges = AboutData.badges
            // One lazy item is added per badge, keyed by the badge's id.
            val count = badges.size
            scope.items(count, key = { badges[it].id }) { index ->
                val badge = badges[index]
                IconButton(onClick = { onBadgeClick(index) }) {
                    Image(painterResource(badge.drawable), context.getString(badge.contentDescription), Modifier.size(32.dp))
                }
            }
            Unit
        }
        16 -> {
            // Requests focus only the first time the layout is placed
            val focusRequested = firstCapture as MutableState<Boolean>
            val focusRequester = secondCapture as FocusRequester
            // The flag is set after the request, so later placements do nothing.
            if (!focusRequested.value) {
                focusRequester.requestFocus()
                focusRequested.value = true
            }
            Unit
        }
        17 -> {
            val transition = firstCapture as InfiniteTransition
            val animationState = secondCapture as InfiniteTransition.TransitionAnimationState<*, *>
            transition.a.b(animationState)
            (transition.b as SnapshotMutableStateImpl<Boolean>).value = true
            `InfiniteTransitionKt$animateValue$lambda$6$lambda$5$$inlined$onDispose$1`(transition, animationState)
        }
        18 -> {
            val transition = firstCapture as Transition<*>
            val animationState = secondCapture as Transition<*>.TransitionAnimationState<*, *>
            // The animation is registered with the transition, and the returned handle is built
            // from the same pair for disposal.
            transition.i.add(animationState)
            `TransitionKt$createTransitionAnimation$lambda$31$lambda$30$$inlined$onDispose$1`(transition, animationState)
        }
        19 -> {
            val transition = firstCapture as Transition<*>
            val childTransition = secondCapture as Transition<*>
            // The child transition is registered, and the returned handle is built from the same
            // pair for disposal.
            transition.j.add(childTransition)
            `TransitionKt$createChildTransitionInternal$lambda$22$lambda$21$$inlined$onDispose$1`(transition, childTransition)
        }
        20 -> {
            val transition = firstCapture as Transition<*>
            val deferredAnimation = secondCapture as Transition<*>.DeferredAnimation<*, *>
            `TransitionKt$createDeferredAnimation$lambda$17$lambda$16$$inlined$onDispose$1`(transition, deferredAnimation)
        }
        21 -> {
            val path = firstCapture as AndroidPath
            val brush = secondCapture as Brush
            val scope = p1 as ContentDrawScope
            // Content is drawn first, so the path is painted on top of it.
            scope.drawContent()
            scope.drawPath(path, brush)
            Unit
        }
        22 -> {
            val outline = firstCapture as Outline.Generic
            val brush = secondCapture as Brush
            val scope = p1 as ContentDrawScope
            // Content is drawn first, so the outline path is painted on top of it.
            scope.drawContent()
            scope.drawPath(outline.path, brush)
            Unit
        }
        23 -> {
            val interactionSource = firstCapture as MutableInteractionSource
            val interaction = secondCapture as Interaction
            // Emits without suspending, so this can run from a plain callback.
            interactionSource.tryEmit(interaction)
            Unit
        }
        24 -> {
            val onOpen = firstCapture as Function0<*>
            val contextMenuState = secondCapture as ContextMenuState
            val offset = p1 as Offset
            // onOpen runs before the menu status switches to Open at the press offset.
            onOpen.invoke()
            (contextMenuState.a as SnapshotMutableStateImpl<ContextMenuState.Status>).value =
                ContextMenuState.Status.Open(offset)
            Unit
        }
        25 -> {
            val onEvent = firstCapture as Function1<Any?, Any?>
            val book = secondCapture as SelectableBook
            // A null selection flag is forwarded to the event unchanged.
            val selected = p1 as Boolean?
            onEvent.invoke(LibraryEvent.OnSelectBook(book.data.id, selected))
            Unit
        }
        26 -> {
            val queue = firstCapture as BringIntoViewRequestPriorityQueue
            val request = secondCapture as ContentInViewNode.Request
            queue.a.j(request)
            Unit
        }
        27 -> {
            val dragScope = firstCapture as DragScope
            val node = secondCapture as DraggableNode
            val delta = (p1 as DragEvent.DragDelta).delta
            // When S is set the drag direction is reversed. A delta of (3, -5) becomes (-3, 5).
            val directedDelta = if (node.S) {
                delta * -1.0f
            } else {
                delta * 1.0f
            }
            // Only the component along the node's orientation is passed on, so vertical drags
            // ignore x.
            dragScope.dragBy(if (node.O == Orientation.Vertical) directedDelta.y else directedDelta.x)
            Unit
        }
        28 -> {
            val nestedScrollScope = firstCapture as NestedScrollScope
            val scrollingLogic = secondCapture as ScrollingLogic
            val delta = (p1 as DragEvent.DragDelta).delta
            // Keep only the component along the scroll orientation
            val available = if (scrollingLogic.d == Orientation.Horizontal) delta.copy(y = 0.0f) else delta.copy(x = 0.0f)
            (nestedScrollScope as `ScrollingLogic$nestedScrollScope$1`).a(NestedScrollSource.b, available)
            Unit
        }
        else -> {
            val animationState = firstCapture as UpdatableAnimationState
            val onValue = secondCapture as Function1<Any?, Any?>
            p1 as Long
            // The pending value is reset before onValue runs, so anything added during the
            // callback is kept for the next frame instead of being lost.
            val pendingValue = animationState.e
            animationState.e = 0.0f
            onValue.invoke(pendingValue)
            Unit
        }
    }
}
