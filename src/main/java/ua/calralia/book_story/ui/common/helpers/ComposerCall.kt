package ua.calralia.book_story.ui.common.helpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs [content] in this composer with [changed], from the lambda classes that hold the
 * composer themselves (Kotlin cannot pass a composer to a composable call).
 */
@Suppress("UNCHECKED_CAST")
fun <T> Composer.compose(changed: Int, content: @Composable () -> T): T =
    (content as (Composer, Int) -> T)(this, changed)
