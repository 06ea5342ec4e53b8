/*
 * Renders one of two screens, chosen by the constructor used: a paged magazine table of contents,
 * or a settings layout. Each constructor fills the same untyped fields and sets mode, and invoke
 * casts them back to what that constructor stored, so each field means something different per
 * mode. In contents mode, the available height decides how many articles fit on a page. The
 * flattened article list is then split into pages, and a pager without swiping shows them between
 * a header bar and a page indicator. Each page is drawn by MagazineTocPagerLambda.
 */
package app.magazine.toc

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import coil.ImageLoader
import kotlinx.coroutines.launch
import ua.calralia.book_story.data.parser.magazine.MagazineArticle
import ua.calralia.book_story.data.parser.magazine.MagazineIssue
import ua.calralia.book_story.ui.magazine.MagazineHeaderBar
import ua.calralia.book_story.ui.magazine.MagazineHeaderBarHeight
import ua.calralia.book_story.ui.magazine.MagazineTocPageIndicator
import ua.calralia.book_story.ui.magazine.TocArticleHeight
import ua.calralia.book_story.ui.magazine.TocDividerThickness
import ua.calralia.book_story.ui.magazine.TocPageIndicatorHeight
import ua.calralia.book_story.ui.magazine.TocSpacerHeight
import ua.calralia.book_story.ui.settings.SettingsLayout

class MagazineTocLambda {
  /**
   * 0 selects the contents screen and 1 the settings layout; invoke branches on it and casts the
   * untyped fields accordingly.
   */
  private val mode: Int
  private val subject: Any
  private val onAction: () -> Unit
  private val first: Any?
  private val second: Any?
  private val third: Any?
  private val handler: Function<*>

  /**
   * Settings mode keeps the four callbacks in first, second, third and handler, and passes them to
   * SettingsLayout in that order after onAction.
   */
  constructor(
    listState: LazyListState,
    onAction: () -> Unit,
    first: () -> Unit,
    second: () -> Unit,
    third: () -> Unit,
    fourth: () -> Unit,
  ) {
    mode = 1
    subject = listState
    this.onAction = onAction
    this.first = first
    this.second = second
    this.third = third
    handler = fourth
  }

  /**
   * Contents mode stores onBack as onAction, which the header bar receives as its second callback.
   */
  constructor(
    issue: MagazineIssue,
    currentArticleId: String?,
    onBack: () -> Unit,
    sourcePath: String,
    imageLoader: ImageLoader,
    onArticleClick: (MagazineArticle) -> Unit,
  ) {
    mode = 0
    subject = issue
    first = currentArticleId
    onAction = onBack
    second = sourcePath
    third = imageLoader
    handler = onArticleClick
  }

  /**
   * The receiver must be a BoxWithConstraintsScope in mode 0 and PaddingValues otherwise; any
   * other type fails the cast with ClassCastException.
   */
  @Suppress("UNCHECKED_CAST")
  @Composable
  operator fun invoke(receiver: Any) {
    when (mode) {
      0 -> {
        val issue = subject as MagazineIssue
        val currentArticleId = first as String?
        val sourcePath = second as String
        val imageLoader = third as ImageLoader
        val onArticleClick = handler as (MagazineArticle) -> Unit
        val boxScope = receiver as BoxWithConstraintsScope

        // Number of article rows that fit between the header bar, the spacers and the page indicator
        val availableHeight = boxScope.maxHeight - MagazineHeaderBarHeight
        val rowHeight = TocArticleHeight + TocDividerThickness
        val articlesPerPage =
          if (rowHeight <= 0.dp) {
            1
          } else {
            ((availableHeight - TocPageIndicatorHeight - 2 * TocSpacerHeight) / rowHeight).toInt().coerceAtLeast(1)
          }

        // Sections are flattened so a page can span section boundaries; this is recomputed only
        // when the issue changes.
        val flatArticles = remember(issue) { issue.sections.flatMap { it.articles } }
        val groupedPages = remember(flatArticles, articlesPerPage) { flatArticles.chunked(articlesPerPage) }
        val targetPage =
          remember(groupedPages, currentArticleId) {
            if (currentArticleId != null) {
              // indexOfFirst yields -1 when no page holds the current article, and that is coerced
              // to page 0.
              groupedPages.indexOfFirst { page -> page.any { it.contentHref == currentArticleId } }.coerceAtLeast(0)
            } else {
              0
            }
          }

        // The page count is kept at least 1, so an issue without articles still has a page 0 for
        // currentPage.
        val pagerState = rememberPagerState(initialPage = targetPage) { groupedPages.size.coerceAtLeast(1) }
        val scope = rememberCoroutineScope()

        // A blank title falls back to the publisher and date joined by an em dash; a blank
        // publisher and a null date give an empty title.
        val title =
          issue.title.takeIf { it.isNotBlank() }
            ?: listOfNotNull(issue.publisher.takeIf { it.isNotBlank() }, issue.date?.toString()).joinToString(" \u2014 ")

        Column(Modifier.fillMaxSize()) {
          MagazineHeaderBar(
            { scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) } },
            onAction,
            {
              scope.launch {
                // The forward target is capped at the last page.
                pagerState.animateScrollToPage((pagerState.currentPage + 1).coerceAtMost(groupedPages.lastIndex))
              }
            },
            pagerState.currentPage > 0,
            pagerState.currentPage < groupedPages.lastIndex,
            title,
          )

          Spacer(Modifier.height(TocSpacerHeight))

          if (groupedPages.isNotEmpty()) {
            HorizontalPager(
              state = pagerState,
              modifier = Modifier.weight(1f).fillMaxWidth().clipToBounds(),
              userScrollEnabled = false,
            ) { pageIndex ->
              MagazineTocPagerLambda(
                groupedPages,
                sourcePath,
                issue,
                imageLoader,
                currentArticleId,
                onArticleClick,
              )(this, pageIndex)
            }
          } else {
            // Takes the pager's weighted space so the indicator still sits at the bottom when
            // there are no pages.
            Spacer(Modifier.weight(1f))
          }

          Spacer(Modifier.height(TocSpacerHeight))
          MagazineTocPageIndicator(
            pagerState.currentPage + 1,
            groupedPages.size,
            Modifier.height(TocPageIndicatorHeight),
          )
        }
      }
      else -> {
        // Settings mode passes the stored list state, the receiver padding and all five callbacks
        // straight through.
        SettingsLayout(
          subject as LazyListState,
          receiver as PaddingValues,
          onAction,
          first as () -> Unit,
          second as () -> Unit,
          third as () -> Unit,
          handler as () -> Unit,
        )
      }
    }
  }
}
