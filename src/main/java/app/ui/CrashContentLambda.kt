/*
 * Draws the text of a crash report as one lazy-list item, wrapped so that the user can select and
 * copy it.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import ua.calralia.book_story.ui.common.helpers.compose

/** The crash screen's report item: [report] as selectable monospaced text. */
class CrashContentLambda(private val report: String, kind: Int) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.compose(0) {
        // The selection container lets a long press select the report text, which a plain Text
        // does not allow.
        SelectionContainer {
            // Monospace keeps characters in fixed-width columns, and full width with padding keeps
            // the text off the screen edges.
            Text(
                report,
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 18.dp, vertical = 8.dp),
                style = MaterialTheme.typography.bodySmall.copy(fontFamily = FontFamily.Monospace)
            )
        }
    }
}
