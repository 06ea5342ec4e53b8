/*
 * Both load entry points first resolve a File, then call load. load parses the file off the main
 * thread, flattens all sections into one article list, picks the starting article and stores the
 * issue. changeArticle is the only place that moves the reader. It needs the issue already in
 * state and recomputes the flat list on each call. The book field is shared between loading and
 * changeArticle, and progress is persisted only while it is non-null.
 */
package ua.calralia.book_story.presentation.magazine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.calralia.book_story.data.parser.magazine.MagazineParser
import ua.calralia.book_story.data.repository.BookRepositoryImpl
import ua.calralia.book_story.data.service.FileProviderImpl
import ua.calralia.book_story.data.settings.SettingsManager
import ua.calralia.book_story.domain.model.library.Book
import ua.calralia.book_story.domain.use_case.book.GetBookUseCase

/**
 * ViewModel of the magazine article reader: loads the issue (from a library book or a path), keeps
 * the current article, moves between articles and, for a library book, stores the article to
 * resume at, the progress (the article's place in the issue) and when it was read.
 */
class MagazineArticleModel(
    private val settings: SettingsManager,
    private val getBookUseCase: GetBookUseCase,
    private val fileProvider: FileProviderImpl,
    private val magazineParser: MagazineParser,
    private val bookRepository: BookRepositoryImpl
) : ViewModel() {

    private val _state = MutableStateFlow(MagazineArticleState())
    val state: StateFlow<MagazineArticleState> = _state.asStateFlow()

    /**
     * Non-null only after a library load. changeArticle replaces it with each updated copy, so
     * every save builds on the latest progress.
     */
    private var book: Book? = null

    fun loadFromLibrary(bookId: Int, articleHref: String) {
        viewModelScope.launch {
            val book = getBookUseCase.getBook(bookId)
            if (book == null) {
                _state.update { it.copy(isLoading = false, errorMessage = "Book #$bookId not found") }
                return@launch
            }
            this@MagazineArticleModel.book = book
            // The id is published before the file is resolved, so it is set even if opening later
            // fails.
            _state.update { it.copy(bookId = bookId) }
            // The stored path is used when it is readable. Otherwise the file provider's cached
            // copy is used. If neither is available, the file is null and load reports the error.
            val file = withContext(Dispatchers.IO) {
                File(book.filePath).takeIf { it.exists() && it.canRead() }
                    ?: fileProvider.cacheFile(book).getOrNull()?.file?.value
            }
            load(file, articleHref)
        }
    }

    fun loadFromPath(path: String, articleHref: String) {
        // Cleared before launching, so a book from an earlier library load gets no progress
        // written for this path.
        book = null
        viewModelScope.launch {
            load(File(path).takeIf { it.exists() }, articleHref)
        }
    }

    private suspend fun load(file: File?, articleHref: String) {
        // A null file skips parsing, and both a missing file and a failed parse end in the same
        // error state.
        val issue = file?.let { withContext(Dispatchers.IO) { magazineParser.parse(it) } }
        if (issue == null) {
            _state.update { it.copy(isLoading = false, errorMessage = "Could not open this ePub.") }
            return
        }
        val articles = issue.sections.flatMap { it.articles }
        // Matches the exact href first, then the href without the part after '#', else falls back
        // to 0. For "a.xhtml#p2" against ["x.xhtml", "a.xhtml#p1"], the exact match fails and the
        // fragment-free match gives 1.
        val index = articles.indexOfFirst { it.contentHref == articleHref }
            .takeIf { it >= 0 }
            ?: articles.indexOfFirst { it.contentHref.substringBefore('#') == articleHref.substringBefore('#') }
                .coerceAtLeast(0)
        _state.update {
            it.copy(
                isLoading = false,
                issue = issue,
                epubPath = file.absolutePath,
                totalArticles = articles.size,
                errorMessage = null
            )
        }
        // changeArticle takes an offset, so the target minus the current index is passed. With
        // articleIndex 2 left from an earlier state and target 5, the offset is 3. With no
        // articles, index 0 is out of range and no article is set.
        changeArticle(index - _state.value.articleIndex)
    }

    fun onAction(event: MagazineArticleEvent) {
        when (event) {
            is MagazineArticleEvent.OnChangeArticle -> changeArticle(event.offset)
        }
    }

    fun sendUiEvent(event: MagazineArticleUiEvent) {
        when (event) {
            // Reaching the end of the page advances by one. On the last article this does nothing.
            MagazineArticleUiEvent.OnArticleEnd -> changeArticle(1)
        }
    }

    /** Moves [offset] articles on; nothing happens past either end of the issue. */
    fun changeArticle(offset: Int) {
        val current = _state.value
        // Returns before anything is loaded.
        val articles = current.issue?.sections?.flatMap { it.articles } ?: return
        val index = current.articleIndex + offset
        // Out-of-range targets are ignored, so "next" on the last article and "previous" on the
        // first are no-ops.
        if (index !in articles.indices) return
        val article = articles[index]
        _state.update { it.copy(article = article, articleIndex = index) }
        book?.let { book ->
            val updated = book.copy(resumeArticleHref = article.contentHref, progress = (index + 1f) / articles.size)
            this.book = updated
            // The save and the last-read stamp run on the IO dispatcher in viewModelScope. The
            // caller does not wait for them.
            viewModelScope.launch(Dispatchers.IO) {
                bookRepository.updateBook(updated)
                settings.stamp(settings.lastRead, updated.filePath)
            }
        }
    }
}
