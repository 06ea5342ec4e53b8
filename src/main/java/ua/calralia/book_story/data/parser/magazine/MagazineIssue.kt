package ua.calralia.book_story.data.parser.magazine

/**
 * An EPUB read as one magazine issue: its metadata, and its articles grouped in sections in the
 * order of the table of contents. [source] is the path of the EPUB file it was read from.
 */
data class MagazineIssue(
    val title: String,
    val publisher: String,
    val date: String?,
    val sections: List<MagazineSection>,
    val source: String
)

/** A section of the issue; [title] is blank for articles listed outside any section. */
data class MagazineSection(
    val title: String,
    val articles: List<MagazineArticle>
)

/**
 * One article: [id] is its manifest id, [contentHref] its document's path inside the EPUB (with any
 * fragment), and what the table of contents shows for it.
 */
data class MagazineArticle(
    val id: String,
    val contentHref: String,
    val title: String,
    val section: String,
    val summary: String?,
    val imageHref: String?
)
