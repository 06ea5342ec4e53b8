/*
 * Draws one page of the paged table of contents as a top-aligned column of article items. Each
 * item is marked current when its contentHref equals currentArticleId, and each one forwards its
 * click to onArticleClick.
 */
package app.magazine.toc

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import coil.ImageLoader
import ua.calralia.book_story.data.parser.magazine.MagazineArticle
import ua.calralia.book_story.data.parser.magazine.MagazineIssue
import ua.calralia.book_story.ui.magazine.MagazineTocArticleItem
import ua.calralia.book_story.ui.magazine.TocDividerThickness

class MagazineTocPagerLambda(
  val pages: List<List<MagazineArticle>>,
  val sourcePath: String,
  val issue: MagazineIssue,
  val imageLoader: ImageLoader,
  val currentArticleId: String?,
  val onArticleClick: (MagazineArticle) -> Unit,
) {

  @Composable
  operator fun invoke(scope: PagerScope, page: Int) {
    Column(verticalArrangement = Arrangement.Top) {
      // The pager is only shown when pages is non-empty, so the page index it supplies stays in
      // range.
      val pageArticles = pages[page]
      pageArticles.forEachIndexed { index, article ->
        MagazineTocArticleItem(
          article,
          sourcePath,
          issue.source,
          imageLoader,
          article.contentHref == currentArticleId,
          { onArticleClick(article) },
        )
        // Dividers go only between items, so a page of n articles draws n - 1 dividers.
        if (index < pageArticles.lastIndex) {
          HorizontalDivider(thickness = TocDividerThickness)
        }
      }
    }
  }
}
