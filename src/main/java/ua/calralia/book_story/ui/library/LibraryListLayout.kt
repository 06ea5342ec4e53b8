package ua.calralia.book_story.ui.library

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.library.LibraryLazyLayoutLambda
import ua.calralia.book_story.presentation.library.model.SelectableBook
import ua.calralia.book_story.ui.common.components.common.LazyColumnWithScrollbar
import ua.calralia.book_story.ui.common.components.common.LazyVerticalGridWithScrollbar

/** The books as a list, one [content] each. */
@Composable
fun LibraryListLayout(
    books: List<SelectableBook>,
    content: @Composable (SelectableBook) -> Unit
) {
    LazyColumnWithScrollbar(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(vertical = 8.dp),
        content = { LibraryLazyLayoutLambda(books, content, 1).invoke(this) }
    )
}

/** The books as a grid of [gridSize] columns (0: as many as fit), one [content] each. */
@Composable
fun LibraryGridLayout(
    books: List<SelectableBook>,
    gridSize: Int,
    content: @Composable (SelectableBook) -> Unit
) {
    LazyVerticalGridWithScrollbar(
        modifier = Modifier.fillMaxSize(),
        columns = if (gridSize > 0) GridCells.Fixed(gridSize) else GridCells.Adaptive(120.dp),
        contentPadding = PaddingValues(8.dp),
        content = { LibraryLazyLayoutLambda(books, content, 0).invoke(this) }
    )
}
