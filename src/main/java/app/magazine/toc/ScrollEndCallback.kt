/*
 * Calls onEnd when a JavaScript evaluation result is the JSON-encoded string "end".
 */
package app.magazine.toc

import android.webkit.ValueCallback

class ScrollEndCallback(
    private val onEnd: () -> Unit,
) : ValueCallback<String> {
    override fun onReceiveValue(result: String?) {
        if (result == "\"end\"") onEnd()
    }
}
