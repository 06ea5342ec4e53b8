/*
 * Shows a magazine issue's table of contents in three layers. The outer overload draws the
 * background and hands its callbacks to MagazineScreenComposable. The context overload picks a
 * message, a spinner or the issue. The issue overload runs MagazineTocLambda inside a
 * BoxWithConstraints so it sees the available size. Article rows load their pictures straight from
 * the EPUB on the IO dispatcher.
 */
package ua.calralia.book_story.ui.magazine

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.magazine.toc.MagazineScreenComposable
import app.magazine.toc.MagazineTocLambda
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.imageLoader
import java.util.zip.ZipFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.calralia.book_story.R
import ua.calralia.book_story.data.parser.magazine.MagazineArticle
import ua.calralia.book_story.data.parser.magazine.MagazineIssue
import ua.calralia.book_story.presentation.magazine.MagazineTocState

/**
 * Fixed sizes for the table of contents; every article row is exactly TocArticleHeight tall.
 */
val TocArticleHeight = 72.dp
val TocDividerThickness = 1.dp
val TocPageIndicatorHeight = 24.dp
val TocSpacerHeight = 16.dp

/** The table of contents screen: the issue's pages above a footer bar that leaves for the library. */
@Composable
fun MagazineTocContent(
    state: MagazineTocState,
    onArticleClick: (MagazineArticle) -> Unit,
    onCancel: () -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        // The click argument from MagazineScreenComposable is cast to MagazineArticle before it
        // reaches [onArticleClick], and the composable it returns is invoked at once.
        MagazineScreenComposable(onCancel, state, context, { onArticleClick(it as MagazineArticle) }, onBack)()
    }
}

/** The table of contents once loaded; a message while loading or when loading failed. */
@JvmName("MagazineTocContentForContext")
@Composable
fun MagazineTocContent(
    state: MagazineTocState,
    context: Context,
    onArticleClick: (MagazineArticle) -> Unit,
    onBack: () -> Unit
) {
    val issue = state.issue
    // An error takes precedence over a loaded issue, and with neither one a spinner shows.
    when {
        state.errorMessage != null -> MagazineTocMessage(state.errorMessage)
        issue != null -> MagazineTocContent(
            issue,
            state.currentArticleHref,
            remember(context) { context.imageLoader },
            state.epubPath ?: issue.source,
            onArticleClick,
            onBack
        )
        else -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
}

/** The issue's articles in pages that fit the height available, the current article marked. */
@Composable
fun MagazineTocContent(
    issue: MagazineIssue,
    currentArticleHref: String?,
    imageLoader: ImageLoader,
    sourcePath: String,
    onArticleClick: (MagazineArticle) -> Unit,
    onBack: () -> Unit
) {
    // BoxWithConstraints exposes the available size, and its scope is passed to the lambda as
    // this.
    BoxWithConstraints(Modifier.fillMaxSize()) {
        MagazineTocLambda(issue, currentArticleHref, onBack, sourcePath, imageLoader, onArticleClick)(this)
    }
}

/** One article row: its picture from the EPUB, its title, section and summary. */
@Composable
fun MagazineTocArticleItem(
    article: MagazineArticle,
    sourcePath: String,
    issueSource: String,
    imageLoader: ImageLoader,
    selected: Boolean,
    onClick: () -> Unit
) {
    // The picture starts as null and reloads whenever the image href or the source path changes.
    // An article with no image href keeps it null.
    val image by produceState<ByteArray?>(null, article.imageHref, sourcePath) {
        value = article.imageHref?.let { href ->
            withContext(Dispatchers.IO) {
                runCatching {
                    // A blank source path falls back to [issueSource], and the whole entry is read
                    // into memory. A missing entry or any failure to open or read the archive
                    // leaves the picture null, so the row shows text only.
                    ZipFile(sourcePath.ifBlank { issueSource }).use { zip ->
                        zip.getEntry(href)?.let { entry -> zip.getInputStream(entry).use { it.readBytes() } }
                    }
                }.getOrNull()
            }
        }
    }
    // Rows have a fixed height, the selected row uses the secondary container color, and the whole
    // row is clickable.
    Row(
        Modifier
            .fillMaxWidth()
            .height(TocArticleHeight)
            .background(if (selected) MaterialTheme.colorScheme.secondaryContainer else MaterialTheme.colorScheme.background)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 12dp spacer is added only with a picture; otherwise the text starts at the row
        // padding.
        if (image != null) {
            AsyncImage(image, null, imageLoader, Modifier.size(56.dp), contentScale = ContentScale.Crop)
            Spacer(Modifier.width(12.dp))
        }
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.Center) {
            // A blank section is hidden, and the summary shows only when it is non-null. Every
            // line is cut to one line with an ellipsis, so rows keep their fixed height.
            if (article.section.isNotBlank()) {
                Text(
                    article.section,
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.primary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            Text(
                article.title,
                style = MaterialTheme.typography.titleSmall,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            article.summary?.let {
                Text(
                    it,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

/** A message in place of the table of contents. */
@Composable
fun MagazineTocMessage(text: String) {
    Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
        Text(text, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyLarge)
    }
}

/** "Page 1 of 3" under the table of contents. */
@Composable
fun MagazineTocPageIndicator(page: Int, pageCount: Int, modifier: Modifier) {
    // The page and count go into the string unchanged, so any 1-based conversion is up to the
    // caller; 1 and 3 give "Page 1 of 3".
    Box(modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Text(
            stringResource(R.string.magazine_page_of, page, pageCount),
            style = MaterialTheme.typography.labelMedium
        )
    }
}
