package ua.calralia.book_story.ui.navigator

import androidx.compose.runtime.compositionLocalOf
import app.compose.DefaultsProvider
import ua.calralia.book_story.presentation.navigator.Navigator

/** The current screen stack; DefaultsProvider kind 23 fails when none was provided. */
@Suppress("UNCHECKED_CAST")
val LocalNavigator = compositionLocalOf<Navigator>(defaultFactory = DefaultsProvider(23) as () -> Navigator)
