/*
 * Reads the Browse settings once per call, takes the repository's files for the query, and then
 * filters, pins and sorts them in one pass.
 */
package ua.calralia.book_story.domain.use_case.file_system

import ua.calralia.book_story.data.repository.FileSystemRepositoryImpl
import ua.calralia.book_story.data.settings.SettingsManager
import ua.calralia.book_story.presentation.browse.model.BrowseSortOrder
import ua.calralia.book_story.presentation.browse.model.SelectableFile

/**
 * The files Browse shows: those whose extension the settings include, files of pinned folders
 * first, then by the sort order the settings hold.
 */
class GetFilesUseCase(
    private val fileSystemRepository: FileSystemRepositoryImpl,
    private val settingsManager: SettingsManager
) {

    suspend fun execute(query: String): List<SelectableFile> {
        // The setting's extensions are lowercased, while each file's extension is compared as the
        // repository gives it.
        val extensions = settingsManager.browseIncludedFilterItems.value.map { it.lowercase() }.toSet()
        val pinned = settingsManager.browsePinnedPaths.value
        val descending = settingsManager.browseSortOrderDescending.value
        val byOrder: Comparator<SelectableFile> = when (settingsManager.browseSortOrder.value) {
            BrowseSortOrder.NAME -> compareBy { it.name.lowercase() }
            BrowseSortOrder.FILE_FORMAT -> compareBy { it.extension }
            BrowseSortOrder.LAST_MODIFIED -> compareBy { it.lastModified }
            BrowseSortOrder.FILE_SIZE -> compareBy { it.size }
        }
        // Pinned files sort first because false orders before true on !pinned, and descending
        // reverses only the chosen order, never that split. Example: pinned b, unpinned a and c,
        // by name descending gives b, c, a.
        return fileSystemRepository.getFiles(query)
            .filter { it.extension in extensions }
            .map { it.copy(pinned = it.parentPath in pinned) }
            .sortedWith(
                compareBy<SelectableFile> { !it.pinned }
                    .then(if (descending) byOrder.reversed() else byOrder)
            )
    }
}
