/*
 * Syncs a WebView-hosted JavaScript reader with the current theme, book location and text size on
 * each invocation, sending only what changed. The mutable states remember the last values pushed,
 * so repeated calls with the same inputs evaluate no script. Nothing is sent until readyState is
 * true.
 */
package app.magazine.toc

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import ua.calralia.book_story.ui.magazine.jsLiteral

class WebViewUpdateAction(
    private val dark: Boolean,
    private val bookPath: String?,
    private val href: String,
    private val textSize: Int,
    private val readyState: MutableState<Boolean>,
    private val darkState: MutableState<Boolean>,
    private val loadedState: MutableState<Boolean>,
    private val hrefState: MutableState<String>,
    private val fontSizeState: MutableIntState,
) : (android.webkit.WebView) -> Unit {
    override fun invoke(view: android.webkit.WebView) {
        if (readyState.value && dark != darkState.value) {
            view.setBackgroundColor(if (dark) android.graphics.Color.BLACK else android.graphics.Color.WHITE)
            view.evaluateJavascript("setDark(${if (dark) "true" else "false"});", null)
            darkState.value = dark
        }
        // The first load goes through loadBook and records href, so later href changes use
        // goToHref instead. A null bookPath skips both.
        if (readyState.value && !loadedState.value && bookPath != null) {
            view.evaluateJavascript("loadBook(${jsLiteral(bookPath)}, ${jsLiteral(href)});", null)
            loadedState.value = true
            hrefState.value = href
        } else if (readyState.value && loadedState.value && href != hrefState.value) {
            view.evaluateJavascript("goToHref(${jsLiteral(href)});", null)
            hrefState.value = href
        }
        // Push the user's text-size setting into the JS reader's font size.
        if (readyState.value) {
            // This is a linear map with integer division, clamped to 10..40. For example, 70 gives
            // 12, 100 gives 12 + 480/150 = 15, and 220 gives 28.
            val mapped = (12 + (textSize - 70) * 16 / 150).coerceIn(10, 40)
            if (mapped != fontSizeState.intValue) {
                view.evaluateJavascript("setFontSize($mapped);", null)
                fontSizeState.intValue = mapped
            }
        }
    }
}
