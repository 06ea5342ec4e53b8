package ua.calralia.book_story.ui.library

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.library.LibraryPercentSupplier
import app.ui.library.LibraryToggleAction
import ua.calralia.book_story.presentation.library.model.SelectableBook
import ua.calralia.book_story.ui.common.components.common.AsyncCoverImage
import ua.calralia.book_story.ui.common.components.common.CircularCheckbox
import ua.calralia.book_story.ui.common.components.common.StyledText

/** A book as a row of the list layout: cover, title, author and progress. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LibraryListItem(
    book: SelectableBook,
    isSelecting: Boolean,
    showProgress: Boolean,
    selectBook: (Boolean?) -> Unit,
    navigateToReader: () -> Unit
) {
    @Suppress("UNCHECKED_CAST")
    val onClick = remember(isSelecting, selectBook, navigateToReader) {
        LibraryToggleAction(isSelecting, selectBook as (Any?) -> Any?, navigateToReader, 1)
    }
    Row(
        Modifier
            .fillMaxWidth()
            .combinedClickable(onLongClick = { selectBook(true) }, onClick = { onClick.invoke() })
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            Modifier
                .size(48.dp, 72.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(MaterialTheme.colorScheme.surfaceContainerHighest)
        ) {
            book.data.coverImage?.let { AsyncCoverImage(it, 150, book.data.title, Modifier.size(48.dp, 72.dp)) }
        }
        Spacer(Modifier.width(16.dp))
        Column(Modifier.weight(1f)) {
            StyledText(book.data.title, style = MaterialTheme.typography.titleMedium, maxLines = 2, overflow = 1)
            StyledText(
                book.data.author.asString(),
                style = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onSurfaceVariant),
                maxLines = 1, overflow = 1
            )
            if (showProgress) {
                StyledText(
                    remember(book) { LibraryPercentSupplier(book, 1).invoke() as String },
                    style = MaterialTheme.typography.labelMedium.copy(color = MaterialTheme.colorScheme.primary)
                )
            }
        }
        if (isSelecting) {
            Spacer(Modifier.width(12.dp))
            CircularCheckbox(checked = book.selected)
        }
    }
}
