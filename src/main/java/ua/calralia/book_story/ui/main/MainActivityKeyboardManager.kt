/*
 * Watches the on-screen keyboard, clears focus from text fields whenever it is hidden, and draws
 * nothing itself.
 */
package ua.calralia.book_story.ui.main

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalFocusManager

/** Drops the focus of text fields once the keyboard is closed, so no field stays selected. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MainActivityKeyboardManager() {
    val focusManager = LocalFocusManager.current
    val imeVisible = WindowInsets.isImeVisible
    // The effect is keyed on visibility, so it reruns on every change and also clears focus on
    // first composition when the keyboard is closed.
    LaunchedEffect(imeVisible) {
        if (!imeVisible) focusManager.clearFocus()
    }
}
