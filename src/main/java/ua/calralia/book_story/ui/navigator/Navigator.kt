/*
 * Gets the activity's Navigator from its ViewModelStore and hosts it in Compose. NavigatorHost
 * provides it through LocalNavigator, copies its current screen and last stack event into local
 * state, and passes both states to ScreenContent, which animates between screens. The file-wide
 * suppression is what lets the content lambda be cast to the runtime's ComposableLambdaImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ua.calralia.book_story.ui.navigator

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.RectangleShape
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.ui.actions.ActionTask
import ua.calralia.book_story.presentation.navigator.Navigator
import ua.calralia.book_story.presentation.navigator.Screen
import ua.calralia.book_story.presentation.navigator.StackEvent
import ui.screen.ScreenContent

/**
 * The activity's [Navigator]; made on first use with [startScreen] at the bottom of its stack
 * (Hilt's factory with the creation callback of ActionTask kind 19), the same one afterwards.
 */
fun navigatorOf(activity: ComponentActivity, startScreen: Screen): Navigator {
    // The extras are rebuilt on every call, but a ViewModelProvider only passes them to the
    // factory when its store holds no Navigator yet, so startScreen takes effect only on the
    // activity's first call.
    val extras = ActionTask(19, activity, startScreen).invoke() as CreationExtras
    // Looked up by class in the activity's ViewModelStore, so one Navigator serves every caller in
    // that activity and outlives configuration changes.
    return ViewModelProvider.create(activity.viewModelStore, activity.defaultViewModelProviderFactory, extras)
        .get(Navigator::class)
}

/** The host's backdrop: the theme's surface behind every screen. */
@Composable
fun Modifier.surfaceBackground(): Modifier = background(MaterialTheme.colorScheme.surface, RectangleShape)

/**
 * The navigator host: provides [LocalNavigator] and shows the current screen through
 * ScreenContent (AnimatedContent, the transition picked by [transitionSpec] from the last
 * [StackEvent]). System back goes to [backHandler] while there is a screen to go back to.
 */
@Composable
fun NavigatorHost(
    modifier: Modifier,
    screen: Screen,
    transitionSpec: (AnimatedContentTransitionScope<Screen>, StackEvent) -> ContentTransform,
    contentKey: (Screen) -> Any,
    backHandler: (Navigator) -> Unit,
    content: @Composable (Screen) -> Unit
) {
    // Throws when the host is composed outside an activity, or under an activity that is not a
    // ComponentActivity.
    val activity = LocalActivity.current as ComponentActivity
    // Remembered per activity; the screen argument is read only on that first lookup, so changing
    // it later does not move the navigator.
    val navigator = remember(activity) { navigatorOf(activity, screen) }
    val stack by navigator.stack.collectAsState()

    // Event and screen change together, so the transition matches the move.
    val screenState = remember(navigator) { mutableStateOf(navigator.current.value) }
    val eventState = remember(navigator) { mutableStateOf(navigator.lastEvent.value) }
    // lastEvent is not collected but sampled each time current emits, so an event that arrives
    // without a new screen is only seen with the next one.
    LaunchedEffect(navigator) {
        navigator.current.collect {
            eventState.value = navigator.lastEvent.value
            screenState.value = it
        }
    }

    // With one screen left the handler is off, and back goes to the activity's other handlers or
    // its default behaviour.
    BackHandler(enabled = stack.size > 1) { backHandler(navigator) }

    CompositionLocalProvider(LocalNavigator provides navigator) {
        @Suppress("UNCHECKED_CAST")
        (ScreenContent(
            modifier, screenState, transitionSpec, eventState, contentKey,
            content as ComposableLambdaImpl
        ) as @Composable () -> Unit)()
    }
}
