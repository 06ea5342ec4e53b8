/*
 * Asks the Navigator factory for a navigator bound to the screen stored at construction.
 */
package app.ui.callbacks

import ua.calralia.book_story.presentation.navigator.Navigator
import ua.calralia.book_story.presentation.navigator.Screen

/** Hilt view-model creation callbacks; kind 3 makes the Navigator for [screen]. */
class CallbackTask(val kind: Int, val screen: Screen) : (Navigator.Factory) -> Navigator {
    override fun invoke(factory: Navigator.Factory): Navigator = factory.create(screen)
}
