/*
 * Holds the two General settings rows as lazy-item lambdas, each created once with the object: the
 * language chips first and the double-press exit switch second. A list builder can pass them
 * straight to item.
 */
package ua.calralia.book_story.ui.settings.general

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ua.calralia.book_story.ui.settings.general.components.AppLanguageOption
import ua.calralia.book_story.ui.settings.general.components.DoublePressExitOption

/** The two rows of Settings ▸ General, as the list's items. */
object ComposableSingletons {
    val firstItem: @Composable LazyItemScope.() -> Unit = { AppLanguageOption() }
    val secondItem: @Composable LazyItemScope.() -> Unit = { DoublePressExitOption() }
}
