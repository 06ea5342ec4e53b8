/*
 * Provides icon buttons and Material's Icon under fixed JVM names set by @JvmName. IconButton and
 * IconButtonWithLabel each keep a remembered clicked flag and hand it to a content builder,
 * together with the enabled flag, click callback, icon, description id, modifier and colour; the
 * builder's result is invoked in place with the current composer. The colour is passed as its
 * packed bits in a Long.
 */
package ua.calralia.book_story.ui.common.components.common

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.lambda.IconButtonWithIconContent
import app.ui.lambda.ToggleIconButtonContent

/** An icon button. With [disableOnClick] it takes one click only and then stays disabled. */
@JvmName("IconButton")
@Composable
fun IconButton(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    contentDescription: Int,
    disableOnClick: Boolean = false,
    enabled: Boolean = true,
    color: Color = LocalContentColor.current,
    onClick: () -> Unit
) {
    // clicked starts false, keeps its value across recompositions and, like all remember state, is
    // lost when the button leaves composition.
    val clicked = remember { mutableStateOf(false) }
    // The button's body is ToggleIconButtonContent (ResetOnClickAction, ContentStyleLambda kind 2).
    ToggleIconButtonContent(
        enabled, disableOnClick, onClick, clicked, contentDescription, icon, modifier, color.value.toLong()
    ).invoke(currentComposer, 0)
}

/** An icon button drawn from a drawable, [label] being its description. */
@JvmName("IconButtonWithLabel")
@Composable
fun IconButtonWithLabel(
    modifier: Modifier,
    label: Int,
    icon: Int,
    enabled: Boolean,
    color: Color,
    onClick: () -> Unit
) {
    // Here icon and label are resource ids, a drawable and a string, and there is no
    // disableOnClick flag; clicked is kept the same way as above.
    val clicked = remember { mutableStateOf(false) }
    // The body is IconButtonWithIconContent (ScaffoldActionLambda kind 20, IconWithPainterContent).
    IconButtonWithIconContent(
        enabled, onClick, clicked, icon, label, modifier, color.value.toLong()
    ).invoke(currentComposer, 0)
}

/** Material's Icon for a painter, under a name Java can call (its Color makes Kotlin mangle it). */
@JvmName("PainterIcon")
@Composable
fun PainterIcon(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Color) =
    Icon(painter, contentDescription, modifier, tint)

/** Material's Icon for a vector, under a name Java can call. */
@JvmName("VectorIcon")
@Composable
fun VectorIcon(icon: ImageVector, contentDescription: String?, modifier: Modifier, tint: Color) =
    Icon(icon, contentDescription, modifier, tint)
