/*
 * Makes a whole Column one selectable element: the caller's modifier is extended with selectable,
 * then passed to the Column that runs the given content. Clicks reach onClick only while enabled
 * is true.
 */
package app.ui

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

class SelectableColumnContent(
    val modifier: Modifier,
    val selected: Boolean,
    val indication: IndicationNodeFactory,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val content: @Composable ColumnScope.() -> Unit
) {

    @Composable
    operator fun invoke() {
        // The null argument is the interaction source, so none is shared with the caller.
        val modifier1 = modifier.selectable(
            selected,
            null,
            indication,
            enabled,
            Role.f,
            onClick
        )
        val modifier2 = SizeKt.d(
            modifier1,
            1.0f
        )
        // content runs with ColumnScope as its receiver, so its children stack vertically.
        Column(
            modifier = modifier2,
            verticalArrangement = Arrangement.f,
            horizontalAlignment = Alignment.o,
            content = content
        )
    }
}
