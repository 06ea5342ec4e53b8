/*
 * Hands a file path to the file system repository to be parsed and returns what it gives: a
 * NullableBook that is either a book or a failure.
 */
package ua.calralia.book_story.domain.use_case.file_system

import ua.calralia.book_story.data.repository.FileSystemRepositoryImpl
import ua.calralia.book_story.domain.model.file.NullableBook

class GetBookFromFileUseCase(private val fileSystemRepository: FileSystemRepositoryImpl) {

    /** The book and cover in the file at [path] (a document URI or a plain path). */
    suspend fun execute(path: String): NullableBook {
        return fileSystemRepository.getBookFromFile(path)
    }
}
