package ua.calralia.book_story.ui.library

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.delay
import ua.calralia.book_story.R
import ua.calralia.book_story.presentation.library.LibraryEvent
import ua.calralia.book_story.ui.common.helpers.showToast

/**
 * Back first clears the selection, then closes the search. With [doublePressExit] the app is left
 * only by a second back within two seconds.
 */
@Composable
fun LibraryBackHandler(
    hasSelectedItems: Boolean,
    showSearch: Boolean,
    doublePressExit: Boolean,
    clearSelectedBooks: (LibraryEvent.OnClearSelectedBooks) -> Unit,
    hideSearch: (LibraryEvent.OnHideSearch) -> Unit,
) {
    val context = LocalContext.current
    var pressedOnce by remember { mutableStateOf(false) }
    LaunchedEffect(pressedOnce) {
        if (pressedOnce) {
            delay(2000)
            pressedOnce = false
        }
    }

    BackHandler(enabled = hasSelectedItems || showSearch || (doublePressExit && !pressedOnce)) {
        when {
            hasSelectedItems -> clearSelectedBooks(LibraryEvent.OnClearSelectedBooks)
            showSearch -> hideSearch(LibraryEvent.OnHideSearch)
            else -> {
                pressedOnce = true
                showToast(context.getString(R.string.press_again_to_exit), context, false)
            }
        }
    }
}
