/*
 * STAND-IN for the LazyColumnScrollbar library (my.nanihadesuka.compose, served by JitPack only, so
 * by no registry this build can reach). It holds only what the app calls: ScrollbarSettings and a
 * draggable scrollbar for lazy lists and lazy grids. Named in the README.
 */
package my.nanihadesuka.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

data class ScrollbarSettings(
    val enabled: Boolean = true,
    val thumbThickness: Dp = 6.dp,
    val thumbMinLength: Float = 0.1f,
    val scrollbarPadding: Dp = 4.dp,
    val thumbUnselectedColor: Color = Color(0xFF2A59B6),
    val thumbSelectedColor: Color = Color(0xFF5281CA),
) {
    companion object {
        val Default = ScrollbarSettings()
    }
}

@Composable
fun LazyColumnScrollbar(
    state: LazyListState,
    settings: ScrollbarSettings = ScrollbarSettings.Default,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val scope = rememberCoroutineScope()
    Scrollbar(
        firstVisible = state.firstVisibleItemIndex,
        visibleCount = state.layoutInfo.visibleItemsInfo.size,
        totalCount = state.layoutInfo.totalItemsCount,
        settings = settings,
        modifier = modifier,
        scrollTo = { scope.launch { state.scrollToItem(it) } },
        content = content
    )
}

@Composable
fun LazyVerticalGridScrollbar(
    state: LazyGridState,
    settings: ScrollbarSettings = ScrollbarSettings.Default,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val scope = rememberCoroutineScope()
    Scrollbar(
        firstVisible = state.firstVisibleItemIndex,
        visibleCount = state.layoutInfo.visibleItemsInfo.size,
        totalCount = state.layoutInfo.totalItemsCount,
        settings = settings,
        modifier = modifier,
        scrollTo = { scope.launch { state.scrollToItem(it) } },
        content = content
    )
}

/** The content with a thumb at its right edge; dragging the thumb scrolls to the matching item. */
@Composable
private fun Scrollbar(
    firstVisible: Int,
    visibleCount: Int,
    totalCount: Int,
    settings: ScrollbarSettings,
    modifier: Modifier,
    scrollTo: (Int) -> Unit,
    content: @Composable () -> Unit
) {
    var trackPx by remember { mutableIntStateOf(0) }
    Box(modifier.onSizeChanged { trackPx = it.height }) {
        content()
        // In this stub the thumb is drawn whenever the list overflows and stays visible all the
        // time, unlike the LazyColumnScrollbar library, which by default fades the thumb out while
        // the list is not being scrolled.
        if (settings.enabled && totalCount > 0 && visibleCount < totalCount && trackPx > 0) {
            var dragging by remember { mutableStateOf(false) }
            val density = LocalDensity.current
            val thumbFraction = (visibleCount.toFloat() / totalCount).coerceIn(settings.thumbMinLength, 1f)
            val maxFirst = (totalCount - visibleCount).coerceAtLeast(1)
            val offsetFraction = (firstVisible.toFloat() / maxFirst).coerceIn(0f, 1f) * (1f - thumbFraction)

            Box(
                Modifier
                    .align(Alignment.TopEnd)
                    .fillMaxHeight()
                    .width(settings.thumbThickness + settings.scrollbarPadding * 2)
                    .pointerInput(totalCount, visibleCount, trackPx) {
                        // Here a vertical drag anywhere on the strip, not only on the thumb, jumps
                        // the list to the item under the finger, whereas the library by default
                        // scrolls only when the thumb itself is dragged.
                        detectVerticalDragGestures(
                            onDragStart = { dragging = true },
                            onDragEnd = { dragging = false },
                            onDragCancel = { dragging = false },
                        ) { change, _ ->
                            val fraction = (change.position.y / trackPx).coerceIn(0f, 1f)
                            scrollTo((fraction * maxFirst).toInt())
                        }
                    }
            ) {
                Box(
                    Modifier
                        .padding(horizontal = settings.scrollbarPadding)
                        .offset { IntOffset(0, (trackPx * offsetFraction).roundToInt()) }
                        .width(settings.thumbThickness)
                        .height(with(density) { (trackPx * thumbFraction).toDp() })
                        .background(
                            if (dragging) settings.thumbSelectedColor else settings.thumbUnselectedColor,
                            RoundedCornerShape(settings.thumbThickness)
                        )
                )
            }
        }
    }
}
