package ua.calralia.book_story.ui.library

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.library.LibraryPercentSupplier
import app.ui.library.LibraryToggleAction
import ua.calralia.book_story.presentation.library.model.LibraryLayout
import ua.calralia.book_story.presentation.library.model.LibraryTitlePosition
import ua.calralia.book_story.presentation.library.model.SelectableBook
import ua.calralia.book_story.ui.common.components.common.AsyncCoverImage
import ua.calralia.book_story.ui.common.components.common.CircularCheckbox
import ua.calralia.book_story.ui.common.components.common.StyledText

/**
 * One book of the Library. A tap opens it, or flips its selection while books are being selected
 * ([isSelecting]); a long press selects it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LibraryItem(
    book: SelectableBook,
    layout: LibraryLayout,
    isSelecting: Boolean,
    titlePosition: LibraryTitlePosition,
    showProgress: Boolean,
    selectBook: (Boolean?) -> Unit,
    navigateToReader: () -> Unit
) {
    if (layout != LibraryLayout.GRID) {
        LibraryListItem(book, isSelecting, showProgress, selectBook, navigateToReader)
        return
    }
    @Suppress("UNCHECKED_CAST")
    val onClick = remember(isSelecting, selectBook, navigateToReader) {
        LibraryToggleAction(isSelecting, selectBook as (Any?) -> Any?, navigateToReader, 0)
    }
    Column(
        Modifier
            .padding(4.dp)
            .clip(RoundedCornerShape(12.dp))
            .combinedClickable(onLongClick = { selectBook(true) }, onClick = { onClick.invoke() })
            .padding(4.dp)
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .aspectRatio(1f / 1.5f)
                .clip(RoundedCornerShape(10.dp))
                .background(MaterialTheme.colorScheme.surfaceContainerHighest)
        ) {
            val cover = book.data.coverImage
            if (cover != null) {
                AsyncCoverImage(cover, 300, book.data.title, Modifier.fillMaxSize())
            } else if (titlePosition == LibraryTitlePosition.HIDDEN) {
                // With no cover and no title elsewhere, the cover shows the title.
                StyledText(
                    book.data.title,
                    Modifier.align(Alignment.Center).padding(8.dp),
                    MaterialTheme.typography.titleSmall.copy(color = MaterialTheme.colorScheme.onSurfaceVariant),
                    maxLines = 4, overflow = 1
                )
            }
            if (titlePosition == LibraryTitlePosition.OVERLAY) {
                StyledText(
                    book.data.title,
                    Modifier
                        .align(Alignment.BottomStart)
                        .fillMaxWidth()
                        .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.7f))))
                        .padding(8.dp),
                    MaterialTheme.typography.bodyMedium.copy(color = Color.White),
                    maxLines = 2, overflow = 1
                )
            }
            if (showProgress) {
                StyledText(
                    remember(book) { LibraryPercentSupplier(book, 0).invoke() as String },
                    Modifier
                        .align(Alignment.TopStart)
                        .padding(6.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(MaterialTheme.colorScheme.secondaryContainer)
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    MaterialTheme.typography.labelMedium.copy(color = MaterialTheme.colorScheme.onSecondaryContainer),
                    maxLines = 1
                )
            }
            if (isSelecting) {
                CircularCheckbox(Modifier.align(Alignment.TopEnd).padding(6.dp), book.selected)
            }
        }
        if (titlePosition == LibraryTitlePosition.BELOW) {
            StyledText(
                book.data.title,
                Modifier.padding(horizontal = 4.dp, vertical = 6.dp),
                MaterialTheme.typography.bodyMedium,
                maxLines = 2, overflow = 1
            )
        }
    }
}
