/*
 * Holds the settings of a modal bottom sheet and, when invoked from composition, emits a Box that
 * makes two ModalBottomSheetKt calls in turn. The first call gets the container color, the dismiss
 * request, a flag read from sheetState and a value from properties. The second call gets the Box
 * scope and the remaining fields. Box draws later children over earlier ones, so the second call's
 * output sits above the first's.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.ModalBottomSheetKt
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import app.about.ui.SwitchLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Every setting is a val that only invoke reads, so changing any of them means building a new
 * instance.
 */
class BottomSheetContent(
    val containerColor: Long,
    val onDismissRequest: () -> Unit,
    val sheetState: SheetState,
    val properties: ModalBottomSheetProperties,
    val dragOffset: Animatable<Float, AnimationVector1D>,
    val scope: CoroutineScope,
    val onDismiss: Function1<Any?, Unit>,
    val modifier: Modifier,
    val elevation: Float,
    val showDragHandle: Boolean,
    val shape: Shape,
    val contentColor: Long,
    val scrimColor: Long,
    val maxWidth: Float,
    val dragHandle: @Composable (() -> Unit)?,
    val scrimContent: @Composable (() -> Unit)?,
    val content: @Composable (() -> Unit)?
) {

    @Composable
    operator fun invoke() {
        // The false argument stops the semantics of child nodes from being merged into this node.
        val modifier1 = Modifier.then(SizeKt.c).imePadding().semantics(
            false,
            remember {
                SwitchLambda(24)
            } as SemanticsPropertyReceiver.() -> Unit
        )
        Box(
            modifier = modifier1,
            contentAlignment = Alignment.b
        ) {
            // The third argument is true for every sheet value except Hidden, for example Expanded
            // or PartiallyExpanded.
            ModalBottomSheetKt.c(
                containerColor,
                onDismissRequest,
                sheetState.d.h.value as SheetValue != SheetValue.Hidden,
                properties.c
            )
            // This call receives the BoxScope as its first argument. It also gets both dismiss
            // callbacks, the dragOffset animatable and the coroutine scope.
            ModalBottomSheetKt.b(
                this,
                dragOffset,
                scope,
                onDismissRequest,
                onDismiss,
                modifier,
                sheetState,
                elevation,
                showDragHandle,
                shape,
                contentColor,
                scrimColor,
                maxWidth,
                dragHandle,
                scrimContent,
                content
            )
        }
    }
}
