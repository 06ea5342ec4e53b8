package ua.calralia.book_story.data.parser.magazine

import java.io.File
import java.util.zip.ZipFile
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.parser.Parser

/**
 * Reads an EPUB as a magazine issue. An EPUB is a magazine when its package document declares
 * `dc:type` "magazine" (or "periodical"). Sections and articles come from the navigation document
 * (EPUB 3 `nav`, else the EPUB 2 NCX): an entry with children is a section, an entry without is an
 * article. Without either, the spine gives one untitled section.
 */
class MagazineParser {

    fun isMagazine(file: File): Boolean = runCatching {
        ZipFile(file).use { zip -> readPackage(zip)?.let { isMagazine(it.second) } ?: false }
    }.getOrDefault(false)

    fun parse(file: File): MagazineIssue? = runCatching {
        ZipFile(file).use { zip ->
            val (opfPath, opf) = readPackage(zip) ?: return@use null
            if (!isMagazine(opf)) return@use null
            val base = opfPath.substringBeforeLast('/', "")
            val manifest = opf.select("manifest > item").associate {
                it.attr("id") to resolve(base, it.attr("href"))
            }
            val idsByPath = manifest.entries.associate { (id, path) -> path to id }

            fun article(href: String, title: String, section: String): MagazineArticle {
                val path = href.substringBefore('#')
                val doc = zip.text(path)?.let { Jsoup.parse(it) }
                return MagazineArticle(
                    id = idsByPath[path] ?: href,
                    contentHref = href,
                    title = title.ifBlank { doc?.title().orEmpty() }.ifBlank { path.substringAfterLast('/') },
                    section = section,
                    summary = doc?.let { summaryOf(it) },
                    imageHref = doc?.selectFirst("img[src]")?.attr("src")
                        ?.let { resolve(path.substringBeforeLast('/', ""), it) }
                )
            }

            val navPath = opf.select("manifest > item").firstOrNull { "nav" in it.attr("properties").split(' ') }?.attr("href")?.let { resolve(base, it) }
            val ncxId = opf.selectFirst("spine")?.attr("toc").orEmpty()
            val ncxPath = opf.select("manifest > item").firstOrNull { it.attr("media-type") == "application/x-dtbncx+xml" }?.attr("href")
                ?.let { resolve(base, it) } ?: manifest[ncxId]

            val sections = mutableListOf<MagazineSection>()
            val loose = mutableListOf<MagazineArticle>()
            val navDoc = navPath?.let { zip.text(it) }?.let { Jsoup.parse(it) }
            val ncxDoc = if (navDoc == null) ncxPath?.let { zip.text(it) }?.let { Jsoup.parse(it, Parser.xmlParser()) } else null
            when {
                navDoc != null -> {
                    val navDir = navPath.substringBeforeLast('/', "")
                    val toc = navDoc.select("nav").firstOrNull { it.attr("epub:type") == "toc" } ?: navDoc.selectFirst("nav")
                    toc?.selectFirst("ol")?.children()?.filter { it.tagName() == "li" }?.forEach { li ->
                        val link = li.child("a") ?: li.child("span")
                        val label = link?.text().orEmpty()
                        val children = li.child("ol")?.children()?.filter { it.tagName() == "li" }
                        if (children.isNullOrEmpty()) {
                            link?.takeIf { it.hasAttr("href") }?.let { loose += article(resolve(navDir, it.attr("href")), label, "") }
                        } else {
                            sections += MagazineSection(label, children.mapNotNull { child ->
                                child.child("a")?.takeIf { it.hasAttr("href") }
                                    ?.let { article(resolve(navDir, it.attr("href")), it.text(), label) }
                            })
                        }
                    }
                }
                ncxDoc != null -> {
                    val ncxDir = ncxPath!!.substringBeforeLast('/', "")
                    (ncxDoc.selectFirst("navMap")?.children()?.filter { it.tagName() == "navPoint" } ?: emptyList()).forEach { point ->
                        val label = point.child("navLabel")?.text().orEmpty()
                        val children = point.children().filter { it.tagName() == "navPoint" }
                        if (children.isEmpty()) {
                            point.child("content")?.let { loose += article(resolve(ncxDir, it.attr("src")), label, "") }
                        } else {
                            sections += MagazineSection(label, children.mapNotNull { child ->
                                child.child("content")?.let {
                                    article(resolve(ncxDir, it.attr("src")), child.child("navLabel")?.text().orEmpty(), label)
                                }
                            })
                        }
                    }
                }
                else -> opf.select("spine > itemref").mapNotNull { manifest[it.attr("idref")] }
                    .forEach { loose += article(it, "", "") }
            }
            if (loose.isNotEmpty()) sections.add(0, MagazineSection("", loose))

            MagazineIssue(
                title = opf.selectFirst("metadata > dc|title")?.text().orEmpty(),
                publisher = opf.selectFirst("metadata > dc|publisher")?.text().orEmpty(),
                date = opf.selectFirst("metadata > dc|date")?.text()?.takeIf { it.isNotBlank() },
                sections = sections.filter { it.articles.isNotEmpty() },
                source = file.absolutePath
            )
        }
    }.getOrNull()

    /** The package document's path and its parsed content, found through META-INF/container.xml. */
    private fun readPackage(zip: ZipFile): Pair<String, Document>? {
        val container = zip.text("META-INF/container.xml") ?: return null
        val opfPath = Jsoup.parse(container, Parser.xmlParser()).selectFirst("rootfile[full-path]")
            ?.attr("full-path") ?: return null
        val opf = zip.text(opfPath) ?: return null
        return opfPath to Jsoup.parse(opf, Parser.xmlParser())
    }

    private fun isMagazine(opf: Document): Boolean =
        opf.select("metadata > dc|type").any { it.text().trim().lowercase() in setOf("magazine", "periodical") }

    private fun summaryOf(doc: Document): String? =
        doc.selectFirst("meta[name=description]")?.attr("content")?.takeIf { it.isNotBlank() }
            ?: doc.body()?.select("p")?.firstOrNull { it.text().isNotBlank() }?.text()?.take(200)

    private fun Element.child(tag: String): Element? = children().firstOrNull { it.tagName() == tag }

    private fun ZipFile.text(path: String): String? =
        getEntry(path)?.let { entry -> getInputStream(entry).use { it.readBytes().toString(Charsets.UTF_8) } }

    companion object {
        /** Resolves [href] against the folder [base] inside the archive, keeping any fragment. */
        fun resolve(base: String, href: String): String {
            val fragment = href.substringAfter('#', "").let { if (it.isEmpty()) "" else "#$it" }
            val parts = ArrayList<String>()
            (if (base.isEmpty()) emptyList() else base.split('/')).forEach { parts += it }
            java.net.URLDecoder.decode(href.substringBefore('#').replace("+", "%2B"), "UTF-8").split('/').forEach {
                when (it) {
                    "", "." -> Unit
                    ".." -> if (parts.isNotEmpty()) parts.removeAt(parts.lastIndex)
                    else -> parts += it
                }
            }
            return parts.joinToString("/") + fragment
        }
    }
}
