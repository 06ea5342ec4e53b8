package ua.calralia.book_story.presentation.magazine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ua.calralia.book_story.data.parser.magazine.MagazineParser
import ua.calralia.book_story.domain.model.library.Book
import ua.calralia.book_story.domain.service.FileProvider
import ua.calralia.book_story.domain.use_case.book.GetBookUseCase

/**
 * ViewModel for the magazine issue Table of Contents. It loads an ePub as a magazine issue:
 *
 *   - **From a managed Book** ([loadFromLibrary]) – the normal library flow: the book is fetched,
 *     its file opened directly or, if that is not readable, resolved via [FileProvider], then parsed.
 *   - **From a file path** ([loadFromPath]) – an ePub on disk that is not managed by the library.
 */
class MagazineTocModel(
  private val getBookUseCase: GetBookUseCase,
  private val fileProvider: FileProvider,
  private val magazineParser: MagazineParser
) : ViewModel() {

  private val _state = MutableStateFlow(MagazineTocState())
  val uiState: StateFlow<MagazineTocState> = _state.asStateFlow()
  val state = uiState

  private var lastPath: String? = null

  /** Loads the book with the given id from the library and parses it as a magazine issue. */
  fun loadFromLibrary(bookId: Int) {
    viewModelScope.launch {
      val book = getBookUseCase.getBook(bookId)
      if (book == null) {
        _state.update { it.copy(isLoading = false, errorMessage = "Book #$bookId not found") }
        return@launch
      }

      val file = withContext(Dispatchers.IO) {
        val direct = File(book.filePath)
        // A readable file at the stored path is used as is. Otherwise the path is handed to the
        // FileProvider, wrapped in a default Book that carries only that path.
        if ((direct.exists() && direct.canRead())) return@withContext direct
        // A failed cacheFile result becomes null, so both failures end in the same "Could not
        // access" error.
        val cached = fileProvider.cacheFile(Book.default.copy(filePath = book.filePath)).getOrNull()
          ?: return@withContext null
        // Reads the flow's current value once and does not wait for later emissions.
        cached.fileFlow.value
      }

      if (file == null) {
        _state.update { it.copy(isLoading = false, errorMessage = "Could not access ePub file.") }
        return@launch
      }

      // Passes the book's stored href on as the current article. Path loads pass null instead.
      parseAndPublish(file, book.resumeArticleHref)
    }
  }

  /** Loads an ePub from a path the user already has on disk (never managed by the library). */
  fun loadFromPath(path: String) {
    viewModelScope.launch {
      val file = File(path)
      if (!file.exists()) {
        _state.update { it.copy(isLoading = false, errorMessage = ("File not found: " + path)) }
        return@launch
      }
      parseAndPublish(file, currentHref = null)
    }
  }

  /**
   * Parses [file] as a magazine issue off the main thread and publishes the result (or a
   * parse error) into [_state].
   */
  private suspend fun parseAndPublish(file: File, currentHref: String?) {
    val issue = withContext(Dispatchers.IO) {
      magazineParser.parse(file)
    }
    // On a parse failure the previous issue stays in state, and only the error and path change.
    if (issue == null) {
      _state.update {
        it.copy(isLoading = false, errorMessage = "Could not parse this ePub.", epubPath = file.absolutePath)
      }
    } else {
      _state.update {
        it.copy(isLoading = false, errorMessage = null, issue = issue, epubPath = file.absolutePath, currentArticleHref = currentHref)
      }
    }
  }
}
