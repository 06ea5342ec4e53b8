/*
 * Wraps one of two sets of captured values behind a single (Any) -> Any lambda. Each constructor
 * fills the same fields with different types and sets kind. invoke runs the stored content on the
 * incoming LazyListScope, then appends one item whose body is an ItemContentLambda built from the
 * remaining fields.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.ui.components.ItemContentLambda
import kotlinx.coroutines.CoroutineScope

// Shared lambda: kind 0 adds the bottom sheet's accessibility actions, kind 1 fills a lazy list.
class SheetActionsLambda : (Any) -> Any {
    /**
     * Each field holds a different type depending on which constructor ran. invoke casts them back
     * according to kind, so the two must stay in step.
     */
    val kind: Int
    /**
     * Holds the LazyListScope content for kind 1 and the SheetState for kind 0.
     */
    val sheetStateOrContent: Any?
    val enabled: Boolean
    /**
     * Holds a MutableState for kind 1 and the expand label for kind 0.
     */
    val expandLabelOrState: Any?
    val action: () -> Unit
    /**
     * Holds the onAction callback for kind 1 and the collapse label for kind 0.
     */
    val collapseLabelOrAction: Any?
    val scopeOrFlag: Any?
    val label: String?

    constructor(
        content: Function1<LazyListScope, Unit>,
        enabled: Boolean,
        state: MutableState<*>,
        action: () -> Unit,
        onAction: () -> Unit,
        flag: Boolean?,
        label: String?
    ) {
        kind = 1
        this.sheetStateOrContent = content
        this.enabled = enabled
        this.expandLabelOrState = state
        this.action = action
        this.collapseLabelOrAction = onAction
        this.scopeOrFlag = flag
        this.label = label
    }

    constructor(
        enabled: Boolean,
        sheetState: SheetState,
        dismissLabel: String?,
        expandLabel: String?,
        collapseLabel: String?,
        onDismiss: () -> Unit,
        scope: CoroutineScope
    ) {
        // Kind 0 puts onDismiss in action and the dismiss label in label, the same slots that kind
        // 1 uses for its action and label.
        kind = 0
        this.enabled = enabled
        this.sheetStateOrContent = sheetState
        this.label = dismissLabel
        this.expandLabelOrState = expandLabel
        this.collapseLabelOrAction = collapseLabel
        this.action = onDismiss
        this.scopeOrFlag = scope
    }

    override fun invoke(p1: Any): Any {
        when (kind) {
            else -> {
                val content = sheetStateOrContent as Function1<LazyListScope, Unit>
                val state = expandLabelOrState as MutableState<*>
                val onAction = collapseLabelOrAction as () -> Unit
                val flag = scopeOrFlag as Boolean?
                val scope = p1 as LazyListScope
                // content runs before the extra item is appended, so the ItemContentLambda item
                // comes after everything that content adds.
                content(scope)
                // A new ItemContentLambda is built on each call and captured by the item body.
                val item = ItemContentLambda(enabled, state, action, onAction, flag, label, 0)
                scope.item { item.Content() }
                return Unit
            }
        }
    }
}
