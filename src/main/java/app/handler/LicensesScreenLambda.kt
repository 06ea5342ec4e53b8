/*
 * Serves as several Compose callbacks in one function class. The kind given at construction picks
 * the branch, and each branch casts the two captured values and the argument to the types it
 * needs. Kind 1 adds library rows to a lazy list, kind 5 builds a content transition, and kind 7
 * forwards text edits. Any other kind throws.
 */
package app.handler

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import com.mikepenz.aboutlibraries.entity.Library
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.about.ui.AboutUiLambda
import ua.calralia.book_story.ui.common.components.common.StyledText
import kotlin.Unit

class LicensesScreenLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        when (kind) {
            1 -> {
                val items = first as List<Library>
            val onItemClick = second as (Library) -> Unit
            val scope = it as LazyListScope
            // Each item is keyed by the library's uniqueId, so rows keep their state when the list
            // changes. Compose requires these keys to be unique, so duplicate ids fail at runtime.
            scope.items(items.size, key = { items[it].uniqueId }) { index ->
                val library = items[index]
                Column(Modifier.fillMaxWidth().clickable { onItemClick(library) }.padding(horizontal = 18.dp, vertical = 12.dp)) {
                    StyledText(library.name, style = MaterialTheme.typography.titleMedium)
                    // Without an artifact version the row shows only the name.
                    library.artifactVersion?.let { StyledText(it, style = MaterialTheme.typography.bodySmall) }
                    FlowRow(Modifier.padding(top = 6.dp), Arrangement.spacedBy(6.dp), content = AboutUiLambda(9, library) as @Composable FlowRowScope.() -> Unit)
                }
            }
        return Unit
            }

            5 -> {
                val transformSpec = first as (AnimatedContentTransitionScope<*>, Any?) -> Any?
            val targetLibraryId = second as State<*>
            // The state is read at call time, so each transition uses the current target. A result
            // that is not a ContentTransform throws.
            return transformSpec(it as AnimatedContentTransitionScope<*>, targetLibraryId.value) as ContentTransform
            }

            7 -> {
                val textField = first as TextFieldValue
            val setTextField = second as (TextFieldValue) -> Unit
            val newValue = it as TextFieldValue
            // Calls the setter only when the value differs. A selection move with the same text
            // still counts as a change, because TextFieldValue equality includes the selection.
            if (newValue != textField) setTextField(newValue)
            return Unit
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
