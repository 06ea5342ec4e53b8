/*
 * Wraps Material3 ModalBottomSheet with the app's defaults: an optional fixed height, a sheet
 * state created here from skipPartiallyExpanded, and the default container colour, shape, content
 * colour and drag handle. The content runs in a ColumnScope, so callers stack their rows directly.
 * The second function returns the horizontal insets, plus the bottom inset only while the sheet is
 * not expanded.
 */
package ua.calralia.book_story.ui.common.components.modal_bottom_sheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.material3.ModalBottomSheet as M3ModalBottomSheet

/**
 * The app's modal bottom sheet; [hasFixedHeight] keeps it at 70% of the screen whatever its
 * content, [skipPartiallyExpanded] opens it fully at once.
 */
@OptIn(ExperimentalMaterial3Api::class)
@JvmName("ModalBottomSheet")
@Composable
fun ModalBottomSheet(
    modifier: Modifier = Modifier,
    hasFixedHeight: Boolean = false,
    containerColor: Color = BottomSheetDefaults.ContainerColor,
    shape: Shape = BottomSheetDefaults.ExpandedShape,
    contentColor: Color = contentColorFor(containerColor),
    onDismissRequest: () -> Unit,
    skipPartiallyExpanded: Boolean = true,
    dragHandle: @Composable () -> Unit = { BottomSheetDefaults.DragHandle() },
    content: @Composable ColumnScope.() -> Unit
) {
    // fillMaxHeight(0.7f) is chained after the caller's modifier, so it applies on top of whatever
    // that modifier sets. The sheet state is created here and never returned, so callers cannot
    // show or hide the sheet through it and close it only by no longer composing it, usually from
    // onDismissRequest.
    M3ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = if (hasFixedHeight) modifier.fillMaxHeight(0.7f) else modifier,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = skipPartiallyExpanded),
        shape = shape,
        containerColor = containerColor,
        contentColor = contentColor,
        dragHandle = dragHandle,
        content = content
    )
}

/**
 * The sheet's window insets, for the Java body of bottomsheet/BottomSheetInsets: the safe drawing
 * insets' sides, the bottom too while not expanded.
 */
@Composable
fun bottomSheetInsets(expanded: Boolean): WindowInsets =
    WindowInsets.safeDrawing.only(
        if (expanded) WindowInsetsSides.Horizontal else WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom
    )
