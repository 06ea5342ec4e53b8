/*
 * Lists the file extensions the app accepts, which is only EPUB.
 */
package ua.calralia.book_story.core.data

/** File extensions (lower case, no dot) the app can open; Browse can filter by each of them. */
object ExtensionsData {
    val extensions: List<String> = listOf("epub")
}
