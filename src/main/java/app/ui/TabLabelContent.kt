/*
 * Supplies a tab's title as composable content for a tab row.
 */
package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.TextOverflow

/** A tab's label (kind 3, the bottom sheet tab row): [title] on one line. */
class TabLabelContent(val title: String, val kind: Int) : Function2<Composer, Int, Unit> {

    /**
     * Built once per instance and cast to the plain two-argument form so that invoke can forward
     * to it.
     */
    @Suppress("UNCHECKED_CAST")
    private val content = (@Composable {
        Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }) as (Composer, Int) -> Unit

    override fun invoke(composer: Composer, changed: Int) = content(composer, changed)
}
