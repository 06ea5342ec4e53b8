/*
 * Adapts the themed main screen to a plain Function2, so it can be passed where a composable body
 * is expected. The start route, activity and navigation items are captured at construction.
 */
package ua.calralia.book_story.presentation.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlinx.collections.immutable.PersistentList
import ua.calralia.book_story.presentation.navigator.NavigatorItem
import ua.calralia.book_story.ui.main.MainScreen
import ua.calralia.book_story.ui.theme.AbsoluteDarkTheme

/** The themed body of MainActivityContent: the main screen. */
class MainScreenContent(
    private val startRoute: String,
    private val activity: MainActivity,
    private val navigatorItems: PersistentList<NavigatorItem>
) : Function2<Composer, Int, Unit> {

    /**
     * The cast relies on a composable lambda taking a Composer and an Int of change flags at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private val content = (@Composable {
        AbsoluteDarkTheme { MainScreen(startRoute, activity, navigatorItems) }
    }) as (Composer, Int) -> Unit

    /**
     * Forwards the caller's composer and flags unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) = content(composer, changed)
}
