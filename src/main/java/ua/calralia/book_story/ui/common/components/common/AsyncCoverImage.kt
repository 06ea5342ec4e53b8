/*
 * Shows a cover loaded from a Uri through Coil, with a crossfade and an optional alpha, inside
 * whatever bounds the modifier gives.
 */
package ua.calralia.book_story.ui.common.components.common

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.ImageRequest

/** The cover at [uri], loaded by Coil at [size] px, cropped to fill [modifier]'s bounds. */
@Composable
fun AsyncCoverImage(
    uri: Uri,
    size: Int = 300,
    contentDescription: String? = null,
    modifier: Modifier = Modifier,
    alpha: Float = 1f,
) {
    // size(size) has Coil decode to about size by size px, 300 by default, rather than at full
    // resolution; Crop then scales the image to fill the bounds.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(uri)
            .size(size)
            .crossfade(true)
            .build(),
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = ContentScale.Crop,
        alpha = alpha,
    )
}
