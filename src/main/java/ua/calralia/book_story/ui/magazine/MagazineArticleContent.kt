/*
 * Shows one magazine article inside a WebView that loads a reader page and the issue's files from
 * a fixed URL, all answered locally by MagazineReaderClient. The screen state chooses between an
 * error message, a spinner and the reader. The reader keeps its text size and the WebView in
 * Compose state, hands them to WebViewUpdateAction on each update, and lets the footer reach the
 * WebView for paging. Article changes, the table of contents and the end of an article leave this
 * screen as events or navigation.
 */
package ua.calralia.book_story.ui.magazine

import android.annotation.SuppressLint
import android.graphics.Color
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.viewinterop.AndroidView
import app.magazine.toc.FontSizeStepper
import app.magazine.toc.WebViewUpdateAction
import app.ui.actions.ActionTask
import app.ui.compose.StateAccessor
import java.io.File
import java.net.URLConnection
import java.util.zip.ZipFile
import ua.calralia.book_story.R
import ua.calralia.book_story.presentation.magazine.MagazineArticleEvent
import ua.calralia.book_story.presentation.magazine.MagazineArticleState
import ua.calralia.book_story.presentation.magazine.MagazineArticleUiEvent
import ua.calralia.book_story.presentation.magazine.MagazineTocScreen
import ua.calralia.book_story.presentation.navigator.Screen

/** Where the reader page and the open issue's files are served to the WebView. */
const val MAGAZINE_READER_URL = "https://magazine.reader/reader.html"

/**
 * The article reader: the header moves between articles, the text size steps within 70..220, the
 * WebView shows the article in the reader page, and the footer pages through it (paging past its
 * end opens the next article) or opens the table of contents.
 */
@Composable
fun MagazineArticleContent(
    state: MagazineArticleState,
    onAction: (MagazineArticleEvent) -> Unit,
    onNavigate: (Screen) -> Unit,
    onNavigateUp: () -> Unit,
    onEvent: (MagazineArticleUiEvent) -> Unit
) {
    val article = state.article
    Column(
        Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).safeDrawingPadding()
    ) {
        // Previous is enabled above index 0 and next below the last index. With 5 articles, index
        // 0 allows only next and index 4 allows only previous. A missing article shows an empty
        // title.
        MagazineHeaderBar(
            { onAction(MagazineArticleEvent.OnChangeArticle(-1)) },
            onNavigateUp,
            { onAction(MagazineArticleEvent.OnChangeArticle(1)) },
            state.articleIndex > 0,
            state.articleIndex < state.totalArticles - 1,
            article?.title.orEmpty()
        )
        // An error takes precedence, so a failed load shows the message even when an article is
        // present. With no error and no article, a spinner shows.
        when {
            state.errorMessage != null -> Box(Modifier.weight(1f)) { MagazineArticleMessage(state.errorMessage) }
            article == null -> Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            else -> {
                // Only the text size is saveable, so it survives recreation and starts at 100. The
                // WebView and the other holders are kept only while this branch stays composed,
                // and they start empty again after recreation.
                val fontSize = rememberSaveable { mutableIntStateOf(100) }
                val webView = remember { mutableStateOf<WebView?>(null) }
                val ready = remember { mutableStateOf(false) }
                val darkState = remember { mutableStateOf(false) }
                val loaded = remember { mutableStateOf(false) }
                val hrefState = remember { mutableStateOf("") }
                val fontSizeState = remember { mutableIntStateOf(0) }
                // Dark mode follows the theme: a background with luminance under 0.5 counts as
                // dark.
                val dark = MaterialTheme.colorScheme.background.luminance() < 0.5f

                Row(
                    Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // These are text buttons, so the label replaces the icon. The smaller button
                    // is enabled only above 70 and the larger one only below 220, so the buttons
                    // stop offering steps at those bounds.
                    MagazineHeaderBar(
                        Icons.Default.KeyboardArrowLeft, stringResource(R.string.magazine_font_smaller),
                        fontSize.intValue > 70, { FontSizeStepper(fontSize, 1).invoke() }, label = "A\u2212"
                    )
                    Text("${fontSize.intValue}%", style = MaterialTheme.typography.labelLarge)
                    MagazineHeaderBar(
                        Icons.Default.KeyboardArrowLeft, stringResource(R.string.magazine_font_larger),
                        fontSize.intValue < 220, { FontSizeStepper(fontSize, 0).invoke() }, label = "A+"
                    )
                }
                // The factory runs once per view. It enables JavaScript, sets a white background,
                // installs the client, and loads the reader page.
                AndroidView(
                    factory = { context ->
                        @SuppressLint("SetJavaScriptEnabled")
                        WebView(context).apply {
                            settings.javaScriptEnabled = true
                            setBackgroundColor(Color.WHITE)
                            // The client sets [ready] once the reader page has finished loading,
                            // and WebViewUpdateAction receives that holder along with the others.
                            webViewClient = MagazineReaderClient(ready)
                            loadUrl(MAGAZINE_READER_URL)
                            // The view is stored here so that the footer actions, which are built
                            // outside the factory, can reach it.
                            webView.value = this
                        }
                    },
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    update = WebViewUpdateAction(
                        dark, state.epubPath, article.contentHref, fontSize.intValue,
                        ready, darkState, loaded, hrefState, fontSizeState
                    )
                )
                // Previous goes through StateAccessor on the WebView holder, and next goes through
                // an ActionTask that sends OnArticleEnd to [onEvent]. The middle button opens the
                // table of contents and passes the EPUB path only when there is no book id, so a
                // book id of 7 sends a null path.
                MagazineFooterBar(
                    { StateAccessor(webView, 13).invoke() },
                    { onNavigate(MagazineTocScreen(state.bookId, state.epubPath.takeIf { state.bookId == null })) },
                    { ActionTask(16, webView, { onEvent(MagazineArticleUiEvent.OnArticleEnd) }).invoke() },
                    label = stringResource(R.string.magazine_contents)
                )
            }
        }
    }
}

/** A message in place of the article. */
@Composable
fun MagazineArticleMessage(text: String) {
    Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
        Text(text, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyLarge)
    }
}

/** [value] as a JavaScript string literal. */
fun jsLiteral(value: String): String = buildString {
    append('"')
    value.forEach { c ->
        when (c) {
            '\\' -> append("\\\\")
            '"' -> append("\\\"")
            '\n' -> append("\\n")
            '\r' -> append("\\r")
            '\t' -> append("\\t")
            '\u2028' -> append("\\u2028")
            '\u2029' -> append("\\u2029")
            '<' -> append("\\u003c")
            else -> if (c < ' ') append("\\u%04x".format(c.code)) else append(c)
        }
    }
    append('"')
}

/**
 * Serves the reader page from the assets and `/book/<EPUB path>/<entry>` from inside the EPUB, and
 * marks the page [ready] once it has loaded.
 */
class MagazineReaderClient(private val ready: androidx.compose.runtime.MutableState<Boolean>) : WebViewClient() {

    /**
     * Only a finished load of the exact reader URL marks the page ready. Other loads leave [ready]
     * alone, and this class never sets it back to false.
     */
    override fun onPageFinished(view: WebView, url: String) {
        if (url == MAGAZINE_READER_URL) ready.value = true
    }

    /**
     * Requests to other hosts return null and load normally, and so do unknown paths on this host.
     * Any exception, such as a missing file, a bad archive or a missing asset, is turned into null
     * by runCatching.
     */
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        val url = request.url
        if (url.host != Uri.parse(MAGAZINE_READER_URL).host) return null
        val path = url.encodedPath ?: return null
        return runCatching {
            when {
                path == "/reader.html" -> WebResourceResponse(
                    "text/html", "UTF-8", view.context.assets.open("magazine/reader.html")
                )
                path.startsWith("/book/") -> {
                    // The first segment after /book/ is the URI-decoded EPUB file path and the
                    // rest is the decoded entry name. For example,
                    // /book/%2Fsd%2Fx.epub/OPS/a.xhtml opens /sd/x.epub and reads OPS/a.xhtml, so
                    // slashes inside the file path must arrive encoded.
                    val rest = path.removePrefix("/book/")
                    val book = File(Uri.decode(rest.substringBefore('/')))
                    val entryName = Uri.decode(rest.substringAfter('/'))
                    // The archive is opened for each request, the whole entry is read into memory,
                    // and the archive is closed again. A missing entry answers 404 Not Found
                    // rather than null.
                    val bytes = ZipFile(book).use { zip ->
                        zip.getEntry(entryName)?.let { entry -> zip.getInputStream(entry).use { it.readBytes() } }
                    } ?: return@runCatching WebResourceResponse("text/plain", "UTF-8", 404, "Not Found", null, null)
                    // The extensions xhtml, css and svg are mapped by hand, matched
                    // case-insensitively. Other names are guessed from their extension, falling
                    // back to application/octet-stream.
                    val mime = when (entryName.substringAfterLast('.').lowercase()) {
                        "xhtml" -> "application/xhtml+xml"
                        "css" -> "text/css"
                        "svg" -> "image/svg+xml"
                        else -> URLConnection.guessContentTypeFromName(entryName) ?: "application/octet-stream"
                    }
                    WebResourceResponse(mime, "UTF-8", bytes.inputStream())
                }
                else -> null
            }
        }.getOrNull()
    }
}
