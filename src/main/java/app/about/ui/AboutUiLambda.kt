@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.about.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.functions.ComposableStateLambda
import app.functions.DragOffsetState
import app.ui.compose.ResumableHandle
import app.ui.support.ComposeNodeUpdater
import com.mikepenz.aboutlibraries.entity.Library
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl
import ua.calralia.book_story.core.ui.UIText
import ua.calralia.book_story.ui.about.model.Credit
import ua.calralia.book_story.ui.common.components.common.StyledText
import ua.calralia.book_story.ui.common.helpers.compose

/**
 * One Function3 that picks its behaviour by kind. payload holds the value that branch works on,
 * and p1 to p3 must have the types that branch casts them to, or the cast throws
 * ClassCastException.
 */
class AboutUiLambda(
  val kind: Int,
  val payload: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
  /**
   * Always gives kind 6 with the mutex as payload. owner is not kept.
   */
  constructor(
    mutex: MutexImpl,
    owner: MutexImpl.CancellableContinuationWithOwner,
  ) : this(6, mutex)

  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
    // Selection semantics action of a text field; returns whether the selection was applied.
    0 -> {
      val node = payload as CoreTextFieldSemanticsModifierNode
      var start = p1 as Int
      var end = p2 as Int
      val relativeToOriginalText = p3 as Boolean
      var applied = false
      // Positions given in transformed text are mapped back to original offsets, so the range
      // check below uses the original text length.
      if (!relativeToOriginalText) {
        start = node.offsetMapping.transformedToOriginal(start)
      }
      if (!relativeToOriginalText) {
        end = node.offsetMapping.transformedToOriginal(end)
      }
      if (node.enabled) {
        val selection = node.value.selection
        // A request equal to the current selection changes nothing, returns false and leaves
        // selection mode as it is.
        if (start != selection.start || end != selection.end) {
          // Both ends must lie in 0..length, and reversed ranges pass. With length 5, (4, 2) is
          // applied, while (3, 6) is refused and selection mode is left.
          if (minOf(start, end) >= 0 && maxOf(start, end) <= node.value.annotatedString.text.length) {
            // Selection mode is entered only for a non-empty range given in transformed positions.
            if (!relativeToOriginalText && start != end) {
              node.manager.enterSelectionMode(true)
            } else {
              node.manager.exitSelectionMode()
            }
            node.state.onValueChange(TextFieldValue(node.value.annotatedString, TextRange(start, end)))
            applied = true
          } else {
            node.manager.exitSelectionMode()
          }
        }
      }
      // False when the field is disabled, the selection is unchanged or the range is out of
      // bounds.
      applied
    }

    1 -> {
      val colors = payload as SliderColors
      val state = p1 as SliderState
      val composer = p2 as Composer
      val changed = p3 as Int
      SliderDefaults.Track(
        state, null, true, colors, null, null, 0.0f, 0.0f, composer,
        (changed and 0xe) or 0x6000000
      )
      Unit
    }

    // Text field decoration: shows a placeholder while the query is empty.
    2 -> {
      val query = payload as MutableState<*>
      val innerText = p1 as Function2<Composer, Int, Unit>
      val composer = p2 as Composer
      val changed = p3 as Int
      // The search field's decoration: the placeholder shows only for an empty query, under the
      // field's own text.
      val decoration: @Composable () -> Unit = {
        Box(contentAlignment = Alignment.CenterStart) {
          // query.value must be a CharSequence, or the cast throws.
          if ((query.value as CharSequence).length == 0) {
            StyledText(
              stringResource(2131689894), Modifier,
              MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onSurfaceVariant),
              1, 1, 0
            )
          }
          (innerText as @Composable () -> Unit)()
        }
      }
      (decoration as Function2<Composer, Int, Unit>)(composer, changed and 0xe)
      Unit
    }
    3 -> {
      val content = payload as Function3<ColumnScope, Composer, Int, Unit>
      val scope = p1 as ColumnScope
      val composer = p2 as Composer
      var changed = p3 as Int
      if ((changed and 6) == 0) {
        changed = changed or if ((composer as ComposerImpl).g(scope)) 4 else 2
      }
      val parametersChanged = (changed and 0x13) != 18
      val flags = changed and 1
      val impl = composer as ComposerImpl
      if (impl.P(flags, parametersChanged)) {
        // content gets only the scope's change bits (mask 0xe).
        content(scope, impl, changed and 0xe)
      } else {
        impl.skipToGroupEnd()
      }
      Unit
    }

    4 -> {
      val state = payload as State<*>
      val scope = p1 as TooltipScope
      val composer = p2 as Composer
      val changed = p3 as Int
      composer.compose(0) {
      scope.PlainTooltip(
        Modifier.clip(CircleShape),
        content = rememberComposableLambda(-1983203281, true, ComposableStateLambda(20, state)) as @Composable () -> Unit
      )
      }
      Unit
    }

    // Chips for the entries of a credit.
    5 -> {
      val credit = payload as Credit
      val scope = p1 as FlowRowScope
      val composer = p2 as Composer
      val changed = p3 as Int
      // Only bits 0 and 4 count here. changed = 16 gives false, and 17 gives true.
      val parametersChanged = (changed and 0x11) != 16
      val flags = changed and 1
      val impl = composer as ComposerImpl
      if (impl.shouldExecute(parametersChanged, flags)) {
        impl.compose(0) {
        // One chip per label, in list order. An empty list draws nothing.
        val iterator = credit.labels.iterator()
        while (iterator.hasNext()) {
          val label = (iterator.next() as UIText).asString()
          // The circle clip is what rounds the chip. The background itself is drawn as a
          // rectangle.
          val modifier = Modifier
            .clip(CircleShape)
            .background(MaterialTheme.colorScheme.secondary, RectangleShape)
          StyledText(
            label, modifier.padding(8.dp, 4.dp),
            MaterialTheme.typography.bodySmall.copy(color = MaterialTheme.colorScheme.onSecondary),
            1
          )
        }
        }
      } else {
        impl.skipToGroupEnd()
      }
      Unit
    }

    // Cancellation of a lock waiter: release the lock again.
    6 -> {
      val mutex = payload as MutexImpl
      val cause = p1 as Throwable
      val value = p2 as Unit
      val context = p3 as CoroutineContext
      // The owner is cleared before unlock is called with no owner.
      mutex.owner.value = null
      mutex.unlock(null)
      Unit
    }

    7 -> {
      val handler = payload as ResumableHandle
      val cause = p1 as Throwable
      val context = p3 as CoroutineContext
      handler(cause)
      Unit
    }

    8 -> {
      val dragOffsetState = payload as DragOffsetState
      val down = p1 as PointerInputChange
      val change = p2 as PointerInputChange
      val overSlop = p3 as Offset
      // Only the change's current position is passed on, rebuilt from its packed value.
      dragOffsetState(Offset(change.position.packedValue))
      Unit
    }

    // License chips of a library.
    9 -> {
      val library = payload as Library
      val scope = p1 as FlowRowScope
      val composer = p2 as Composer
      val changed = p3 as Int
      val parametersChanged = (changed and 0x11) != 16
      val flags = changed and 1
      val impl = composer as ComposerImpl
      if (impl.shouldExecute(parametersChanged, flags)) {
        impl.compose(0) {
        val iterator = library.licenses.iterator()
        while (iterator.hasNext()) {
          val name = iterator.next().name
          val modifier = Modifier
            .clip(RoundedCornerShape(100))
            .background(MaterialTheme.colorScheme.secondary, RoundedCornerShape(100))
          StyledText(
            name, modifier.padding(8.dp, 4.dp),
            MaterialTheme.typography.bodySmall.copy(color = MaterialTheme.colorScheme.onSecondary),
            1
          )
        }
        }
      } else {
        impl.skipToGroupEnd()
      }
      Unit
    }

    // Cancellation of a semaphore waiter: give the permit back.
    else -> {
      val semaphore = payload as SemaphoreAndMutexImpl
      val cause = p1 as Throwable
      val value = p2 as Unit
      val context = p3 as CoroutineContext
      // Returns the permit taken for the cancelled waiter.
      semaphore.release()
      Unit
    }
  }
}
