/*
 * Runs one of four Compose content blocks through a single three-argument function object, chosen
 * by the kind number given at construction, with payload holding the data that block reads. Each
 * branch casts p1 to its receiver or inner content, p2 to the current Composer and p3 to the
 * changed-bits Int, so callers must pass arguments in that order with a payload of the matching
 * type, or the casts throw. Kind 2 draws a search placeholder, 4 a circle-clipped plain tooltip, 5
 * credit label chips and 9 license name chips, and any other kind throws
 * NoWhenBranchMatchedException.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.about.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.functions.ComposableStateLambda
import com.mikepenz.aboutlibraries.entity.Library
import ua.calralia.book_story.R
import ua.calralia.book_story.core.ui.UIText
import ua.calralia.book_story.ui.about.model.Credit
import ua.calralia.book_story.ui.common.components.common.StyledText
import ua.calralia.book_story.ui.common.helpers.compose

class AboutUiLambda(
  val kind: Int,
  val payload: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

  /**
   * The generic casts are unchecked, so a wrong element type inside a state or list fails only
   * where it is used, as in the CharSequence and UIText casts below.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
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
              stringResource(R.string.search_field_placeholder), Modifier,
              MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onSurfaceVariant),
              1, 1, 0
            )
          }
          // The placeholder is emitted first, so the field's own text stacks above it in the Box,
          // and it is called with 0 as its changed bits.
          innerText(currentComposer, 0)
        }
      }
      (decoration as Function2<Composer, Int, Unit>)(composer, 0)
      // invoke returns Any?, so each branch ends with Unit as its value.
      Unit
    }
    4 -> {
      val state = payload as State<*>
      val scope = p1 as TooltipScope
      val composer = p2 as Composer
      val changed = p3 as Int
      composer.compose(0) {
      // The content lambda is remembered under a fixed key with tracking on and wraps a
      // ComposableStateLambda built from the state payload, so recomposition reuses it rather than
      // rebuilding it.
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
      // Only the bits 0x11 are tested: changed = 16 gives 16 and so false, letting the group skip,
      // while 17 or 0 give true and force the body to run.
      val parametersChanged = (changed and 0x11) != 16
      val flags = changed and 1
      // When neither input asks for work, skipToGroupEnd keeps the chips drawn last time instead
      // of emitting them again.
      if (composer.shouldExecute(parametersChanged, flags)) {
        composer.compose(0) {
        val iterator = credit.labels.iterator()
        while (iterator.hasNext()) {
          // Each label must be a UIText, or the cast throws in the middle of the loop.
          val label = (iterator.next() as UIText).asString()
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
        composer.skipToGroupEnd()
      }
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
      if (composer.shouldExecute(parametersChanged, flags)) {
        composer.compose(0) {
        val iterator = library.licenses.iterator()
        while (iterator.hasNext()) {
          // Each license gets its own chip, so a library with no licenses draws none.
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
        composer.skipToGroupEnd()
      }
      Unit
    }

    // Cancellation of a semaphore waiter: give the permit back.
    else -> throw NoWhenBranchMatchedException()
  }
}
