/*
 * Lays the files out in a list with a scrollbar: per parent folder, one header followed by that
 * folder's files, with headers and file rows both drawn by the caller's slots.
 */
package ua.calralia.book_story.ui.browse

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import ua.calralia.book_story.presentation.browse.model.SelectableFile
import ua.calralia.book_story.ui.common.components.common.LazyColumnWithScrollbar

/** The files as a list, under a [header] per folder (in the order the files come). */
@Composable
fun BrowseListLayout(
    files: List<SelectableFile>,
    listState: LazyListState,
    header: @Composable (path: String, pinned: Boolean) -> Unit,
    item: @Composable (file: SelectableFile) -> Unit
) {
    // groupBy keeps folders in first-seen order and files in list order: files a/1, b/2, a/3 give
    // a with 1 and 3, then b with 2. It reruns only when files changes.
    val folders = remember(files) { files.groupBy { it.parentPath } }
    LazyColumnWithScrollbar(modifier = Modifier.fillMaxSize(), state = listState) {
        folders.forEach { (path, folderFiles) ->
            item(key = "header:$path") {
                // groupBy never makes an empty group, so first() always finds a file; the folder's
                // pinned state is read from that file.
                header(path, folderFiles.first().pinned)
            }
            // The prefix on header keys keeps them apart from file keys, and file paths must be
            // unique because LazyColumn rejects a repeated key.
            items(folderFiles, key = { it.path }) { file ->
                item(file)
            }
        }
    }
}
