/*
 * Draws a Material3 navigation bar from the given tabs. It marks the tab whose screen equals the
 * navigator's current screen, which it observes as state so the bar recomposes on every
 * navigation. Clicks go through selectTab, which the rail also uses, so both switch screens the
 * same way.
 */
package ua.calralia.book_story.ui.common.components.navigation_bar

import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlinx.collections.immutable.PersistentList
import ua.calralia.book_story.presentation.navigator.NavigatorItem
import ua.calralia.book_story.ui.navigator.LocalNavigator
import androidx.compose.material3.NavigationBar as M3NavigationBar

/** The bottom navigation bar: one item per top-level screen; labels shown when [showLabels]. */
@Composable
fun NavigationBar(tabs: PersistentList<NavigatorItem>, showLabels: Boolean) {
    val navigator = LocalNavigator.current
    val current by navigator.current.collectAsState()
    M3NavigationBar {
        tabs.forEach { tab ->
            val selected = current == tab.screen
            // selected chooses between the tab's two icons, and the tooltip string serves as the
            // icon's content description.
            NavigationBarItem(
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

/** Shows [tab]'s screen in place of the current one, unless it is already shown. */
fun ua.calralia.book_story.presentation.navigator.Navigator.selectTab(tab: NavigatorItem) {
    // removeCurrent = true puts the tab's screen in place of the current one rather than on top of
    // it. The equality check makes a tap on the tab already shown do nothing.
    if (current.value != tab.screen) navigate(tab.screen, removeCurrent = true)
}
