package ua.calralia.book_story.presentation.browse.model

import androidx.compose.runtime.Immutable

/**
 * A file found in one of the granted folders. [path] is its document URI (what a book keeps as
 * filePath), [parentPath] the folder it lies in, shown as the list's header; [pinned] when that folder is
 * pinned.
 */
@Immutable
data class SelectableFile(
    @JvmField val path: String,
    @JvmField val name: String,
    @JvmField val parentPath: String,
    @JvmField val size: Long,
    @JvmField val lastModified: Long,
    @JvmField val selected: Boolean = false,
    @JvmField val pinned: Boolean = false
) {
    val extension: String get() = name.substringAfterLast('.', "").lowercase()
}
