package ua.calralia.book_story.presentation.library

import android.os.Parcelable
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.about.ui.CallbackLambda
import app.about.ui.TaskRunner
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import ua.calralia.book_story.R
import ua.calralia.book_story.presentation.navigator.Screen
import ua.calralia.book_story.presentation.open_book.OpenBookScreen
import ua.calralia.book_story.ui.common.helpers.LocalSettingsManager
import ua.calralia.book_story.ui.library.LibraryContent
import ua.calralia.book_story.ui.navigator.LocalNavigator

@Parcelize
object LibraryScreen : Screen, Parcelable {

    /** Anything that adds or removes books outside the screen emits here; the Library reloads. */
    @IgnoredOnParcel
    val refreshSignal = MutableSharedFlow<Long>(extraBufferCapacity = 1)

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.current
        val settings = LocalSettingsManager.current
        val model = hiltViewModel<LibraryModel>()
        val state by model.state.collectAsStateWithLifecycle()

        val layout = settings.libraryLayout.observe()
        val gridSize = settings.libraryGridSize.observe()
        val titlePosition = settings.libraryTitlePosition.observe()
        val showProgress = settings.libraryShowProgress.observe()
        val sortOrder = settings.librarySortOrder.observe()
        val descending = settings.librarySortOrderDescending.observe()
        val doublePressExit = settings.doublePressExit.observe()
        val lastRead = settings.lastRead.observe()

        // Sort keys come from CallbackLambda kind 13; books never read have no last-read time.
        val books = remember(state.books, sortOrder, descending, lastRead) {
            val key = CallbackLambda(13, sortOrder, lastRead)
            @Suppress("UNCHECKED_CAST")
            val sorted = state.books.sortedWith(compareBy { key.invoke(it) as Comparable<Any>? })
            if (descending) sorted.reversed() else sorted
        }

        val pullToRefresh = remember(model) { TaskRunner(20, model) }
        val refreshState = rememberPullRefreshState(state.isRefreshing, { pullToRefresh.invoke() })

        val onEvent: (LibraryEvent) -> Unit = remember(model, navigator) {
            { event ->
                when (event) {
                    is LibraryEvent.OnNavigateToReader -> navigator.navigate(OpenBookScreen(event.id))
                    else -> model.onEvent(event)
                }
            }
        }

        LibraryContent(
            books = books,
            selectedItemsCount = state.selectedItemsCount,
            hasSelectedItems = state.hasSelectedItems,
            titlePosition = titlePosition,
            showProgress = showProgress,
            showSearch = state.showSearch,
            isLoading = state.isLoading,
            searchQuery = state.searchQuery,
            bookCount = books.size,
            focusRequester = model.focusRequester,
            hasFocused = state.hasFocused,
            isRefreshing = state.isRefreshing,
            showDeleteDialog = state.showDeleteDialog,
            layout = layout,
            gridSize = gridSize,
            doublePressExit = doublePressExit,
            refreshState = refreshState,
            title = stringResource(R.string.library_title),
            searchQueryChange = onEvent,
            requestFocus = onEvent,
            showSearchField = onEvent,
            hideSearch = onEvent,
            selectBook = onEvent,
            clearSelectedBooks = onEvent,
            showDeleteDialogEvent = onEvent,
            navigate = { navigator.navigate(it) },
            navigateToReader = onEvent,
            pullToRefresh = onEvent,
            refreshList = onEvent,
            dismissDialog = onEvent,
            actionDeleteDialog = onEvent,
        )
    }
}

