/*
 * Holds an immutable snapshot of the article view. The defaults describe a loading view with no
 * issue, article or HTML yet; articleIndex -1 means no position within the issue is set.
 */
package ua.calralia.book_story.presentation.magazine

import ua.calralia.book_story.data.parser.magazine.MagazineArticle
import ua.calralia.book_story.data.parser.magazine.MagazineIssue

data class MagazineArticleState(
    val isLoading: Boolean = true,
    val issue: MagazineIssue? = null,
    val epubPath: String? = null,
    val article: MagazineArticle? = null,
    val articleIndex: Int = -1,
    val totalArticles: Int = 0,
    val chapterHtml: String? = null,
    val errorMessage: String? = null,
    val bookId: Int? = null
)
