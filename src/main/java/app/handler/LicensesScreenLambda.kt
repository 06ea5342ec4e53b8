package app.handler

import android.view.View
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItemProvider
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Constraints
import androidx.core.view.ViewCompat
import com.mikepenz.aboutlibraries.entity.Library
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.about.ui.AboutUiLambda
import ua.calralia.book_story.ui.common.components.common.StyledText
import kotlinx.coroutines.android.HandlerContext
import placement.PlacementBlock
import runnables.PostedRunnable
import kotlin.Pair
import kotlin.Unit

/**
 * Each kind runs a different body and casts first, second and it to the types that body expects. A
 * mismatched pair fails with ClassCastException only when invoke runs, not when the object is
 * built.
 */
class LicensesScreenLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 removes runnable from handler.q and returns Unit.
                val handler = first as HandlerContext
            val runnable = second as PostedRunnable
            handler.q.removeCallbacks((runnable))
        return Unit
            }

            1 -> {
                val items = first as List<Library>
            val onItemClick = second as (Library) -> Unit
            // items.size entries are registered, so the key and content lambdas must index into
            // this same items list. onItemClick reaches every row's content.
            val scope = it as LazyListScope
            scope.items(items.size, key = { items[it].uniqueId }) { index ->
                val library = items[index]
                Column(Modifier.fillMaxWidth().clickable { onItemClick(library) }.padding(horizontal = 18.dp, vertical = 12.dp)) {
                    StyledText(library.name, style = MaterialTheme.typography.titleMedium)
                    library.artifactVersion?.let { StyledText(it, style = MaterialTheme.typography.bodySmall) }
                    FlowRow(Modifier.padding(top = 6.dp), Arrangement.spacedBy(6.dp), content = AboutUiLambda(9, library) as @Composable FlowRowScope.() -> Unit)
                }
            }
        return Unit
            }

            2 -> {
                val holder = first as WindowInsetsHolder
            val v = second as View
            val disposableEffectScope = it as DisposableEffectScope
            val insetsListener = holder.u

            // insetsListener is installed only while t is 0. Every call increments t, and the
            // returned disposable receives the same holder and v.
            if (holder.t == 0) {
                ViewCompat.u(v, insetsListener)

                // A view that is already attached gets an immediate insets request. For a view
                // that is not attached, only the attach-state listener is added.
                if (v.isAttachedToWindow) {
                    v.requestApplyInsets()
                }
                v.addOnAttachStateChangeListener(insetsListener)

                ViewCompat.x(v, insetsListener)
            }
            holder.t++
            return WindowInsetsHolderDisposable(holder, v)
            }

            3 -> {
                val spanLayoutProvider = first as LazyGridSpanLayoutProvider
            val measuredLineProvider = second as LazyGridMeasuredLineProvider
            val info = spanLayoutProvider.b(it as Int)
            var currentItemIndex = info.a
            // Items in a line take consecutive indices starting at info.a, and span offsets that
            // add up in order. Example: info.a = 5 and spans 2, 1, 3 give items 5, 6, 7 at offsets
            // 0, 2, 3.
            val itemResults = ArrayList<Pair<Int, Constraints>>(info.b.size)
            var currentSpanIndex = 0
            for (itemSpan in info.b) {
                val span = itemSpan.a.toInt()
                val itemMainAxisSize = measuredLineProvider.a(currentSpanIndex, span)
                itemResults.add(
                    Pair(
                        currentItemIndex,
                        Constraints(itemMainAxisSize)
                    )
                )
                currentItemIndex += 1
                currentSpanIndex += span
            }
            return itemResults
            }

            4 -> {
                val measuredLineProvider = first as LazyGridMeasuredLineProvider
            val measuredItemProvider = second as LazyGridMeasuredItemProvider
            val index = it as Int

            // A single item is sized as if it began a line, at offset 0 with its own span.
            val span = measuredLineProvider.e.e(index)
            val size = measuredLineProvider.a(0, span)

            return measuredItemProvider.c(
            index,
                size,
                0,
                span,
                measuredItemProvider.d
                )
            }

            5 -> {
                val transformSpec = first as (AnimatedContentTransitionScope<*>, Any?) -> Any?
            val targetLibraryId = second as State<*>
            // The State is read each time the transform runs, not when this lambda is built, so
            // the current target is passed.
            return transformSpec(it as AnimatedContentTransitionScope<*>, targetLibraryId.value) as ContentTransform
            }

            6 -> {
                val all = first as MutableState<Boolean?>
            val placeables = second as ArrayList<Placeable>
            val placementScope = it as Placeable.PlacementScope
            val placementBlock = PlacementBlock(4, placeables)
            // The scope flag is set only while the block places the children
            placementScope.o = true
            placementBlock(placementScope)
            placementScope.o = false
            all.value
            return Unit

            }

            7 -> {
                val textField = first as TextFieldValue
            val setTextField = second as (TextFieldValue) -> Unit
            val newValue = it as TextFieldValue
            // Equal values are dropped, so setTextField runs only when the value actually differs.
            if (newValue != textField) setTextField(newValue)
            return Unit
            }

            else -> {
                val isFocused = first as MutableState<Boolean?>
            val interactionSource = second as MutableInteractionSource
            val disposableEffectScope = it as DisposableEffectScope
            return TextFieldPressDisposable(isFocused, interactionSource)
            }
        }
    }
}
