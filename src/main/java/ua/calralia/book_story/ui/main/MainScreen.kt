/*
 * Builds the app's top-level layout: a navigator created once from the activity and provided below
 * through LocalNavigator, and a host that shows the current screen with navigation beside or below
 * it. The start screen comes from the settings, a route from the launching intent is pushed only
 * once, and navigation shows only while the current screen is one of [navigatorItems].
 */
@file:Suppress("UNCHECKED_CAST")

package ua.calralia.book_story.ui.main

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import app.main.compose.MainNavigationContent
import app.ui.LambdaDispatcher
import kotlinx.collections.immutable.PersistentList
import ua.calralia.book_story.presentation.library.LibraryScreen
import ua.calralia.book_story.presentation.main.MainActivity
import ua.calralia.book_story.presentation.navigator.NavigatorItem
import ua.calralia.book_story.presentation.navigator.Screen
import ua.calralia.book_story.presentation.navigator.StackEvent
import ua.calralia.book_story.presentation.open_book.OpenIntentScreen
import ua.calralia.book_story.presentation.start.StartScreen
import ua.calralia.book_story.ui.navigator.LocalNavigator
import ua.calralia.book_story.ui.navigator.NavigatorBottomSheet
import ua.calralia.book_story.ui.navigator.NavigatorHost
import ua.calralia.book_story.ui.navigator.navigatorOf

/** Width from which the navigation rail replaces the bottom bar. */
private const val RAIL_MIN_WIDTH_DP = 600

/**
 * The main screen: the navigator host, with the navigation bar (or rail on wide screens) while a
 * top-level screen is shown. The first run starts at the Start screen, later runs at the library;
 * a [startRoute] (a VIEW intent's file) is opened over it once.
 */
@Composable
fun MainScreen(startRoute: String, activity: MainActivity, navigatorItems: PersistentList<NavigatorItem>) {
    // The setting is read when the screen is first composed; later changes to it do not move the
    // start screen.
    val startScreen: Screen = remember {
        if (activity.settingsManager.showStartScreen.value) StartScreen else LibraryScreen
    }
    val navigator = remember { navigatorOf(activity, startScreen) }
    val current by navigator.current.collectAsState()

    // The flag is saveable so the route is not opened again after recreation, and an empty route
    // means there is none. A new route reruns the effect, but once the flag is true nothing more
    // is pushed.
    var routeOpened by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(startRoute) {
        if (startRoute.isNotEmpty() && !routeOpened) {
            routeOpened = true
            navigator.push(OpenIntentScreen(startRoute))
        }
    }

    // Navigation shows only when the current screen equals one of the items' screens, so screens
    // pushed on top hide it.
    val showNavigation = navigatorItems.any { it.screen == current }
    // Widths of 600dp or more put the rail at the start of the row, and narrower ones put the bar
    // under the host; a width of 411dp gives the bottom bar.
    val wide = LocalConfiguration.current.screenWidthDp >= RAIL_MIN_WIDTH_DP

    CompositionLocalProvider(LocalNavigator provides navigator) {
        Row(Modifier.fillMaxSize()) {
            if (showNavigation && wide) {
                (MainNavigationContent(navigatorItems, activity, 0) as @Composable () -> Unit)()
            }
            Column(Modifier.weight(1f)) {
                // The host starts at the same screen as the navigator, pops on back, keys its
                // content by the screen itself, and takes its transitions from LambdaDispatcher.
                NavigatorHost(
                    modifier = Modifier.weight(1f),
                    screen = startScreen,
                    transitionSpec = LambdaDispatcher(14) as (AnimatedContentTransitionScope<Screen>, StackEvent) -> ContentTransform,
                    contentKey = { it },
                    backHandler = { it.pop() }
                ) { screen ->
                    screen.Content()
                }
                if (showNavigation && !wide) {
                    (MainNavigationContent(navigatorItems, activity, 1) as @Composable () -> Unit)()
                }
            }
        }
        // The sheet sits inside the provider but outside the row, so it reads the same navigator
        // as the host.
        NavigatorBottomSheet()
    }
}
