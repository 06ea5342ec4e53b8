/*
 * Applies the same tab logic as the bottom navigation bar, laid out as a vertical Material3 rail.
 * Selection follows the navigator's current screen, and taps go through the shared selectTab.
 */
package ua.calralia.book_story.ui.common.components.navigation_rail

import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlinx.collections.immutable.PersistentList
import ua.calralia.book_story.presentation.navigator.NavigatorItem
import ua.calralia.book_story.ui.common.components.navigation_bar.selectTab
import ua.calralia.book_story.ui.navigator.LocalNavigator
import androidx.compose.material3.NavigationRail as M3NavigationRail

/** The side navigation rail of wide screens, with the same items as the bar. */
@Composable
fun NavigationRail(tabs: PersistentList<NavigatorItem>, showLabels: Boolean) {
    val navigator = LocalNavigator.current
    // collectAsState recomposes the rail each time the current screen changes, so the highlight
    // follows navigation started anywhere, not only from the rail.
    val current by navigator.current.collectAsState()
    M3NavigationRail {
        tabs.forEach { tab ->
            val selected = current == tab.screen
            // A tab is highlighted only when its screen equals the current one. With showLabels
            // false, Material3 shows the label only on the selected item.
            NavigationRailItem(
                selected = selected,
                onClick = { navigator.selectTab(tab) },
                icon = {
                    Icon(
                        painterResource(if (selected) tab.selectedIcon else tab.unselectedIcon),
                        contentDescription = stringResource(tab.tooltip)
                    )
                },
                label = { Text(stringResource(tab.title)) },
                alwaysShowLabel = showLabels
            )
        }
    }
}
