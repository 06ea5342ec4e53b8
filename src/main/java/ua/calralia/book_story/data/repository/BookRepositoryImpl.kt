package ua.calralia.book_story.data.repository

import ua.calralia.book_story.data.local.room.BookDatabase
import ua.calralia.book_story.data.mapper.book.BookMapperImpl
import ua.calralia.book_story.data.mapper.file.FileMapperImpl
import ua.calralia.book_story.data.parser.cover.CoverParserImpl
import ua.calralia.book_story.data.service.FileProviderImpl
import ua.calralia.book_story.data.settings.SettingsManager
import ua.calralia.book_story.domain.model.library.Book
import ua.calralia.book_story.domain.repository.BookRepository

class BookRepositoryImpl(
    private val settings: SettingsManager,
    private val database: BookDatabase,
    private val bookMapper: BookMapperImpl,
    private val fileMapper: FileMapperImpl,
    private val coverParser: CoverParserImpl,
    private val fileProvider: FileProviderImpl,
) : BookRepository {

    private val dao get() = database.dao

    override suspend fun getBooks(query: String): Result<List<Book>> = runCatching {
        dao.searchBooks(query).map { bookMapper.toBook(it, settings.lastOpened.value[it.filePath]) }
    }

    override suspend fun getBook(id: Int): Book? =
        dao.findBookById(id)?.let { bookMapper.toBook(it, settings.lastOpened.value[it.filePath]) }

    override suspend fun insertBook(book: Book) {
        dao.insertBook(bookMapper.toBookEntity(book))
    }

    override suspend fun updateBook(book: Book) {
        dao.updateBook(bookMapper.toBookEntity(book))
    }

    override suspend fun deleteBook(book: Book) {
        dao.deleteBook(bookMapper.toBookEntity(book))
    }
}
