/*
 * Draws one credit as a tappable column: the name in titleMedium over a wrapping row of chips. The
 * chips come from an AboutUiLambda object built from the credit and cast to the FlowRow content
 * type.
 */
package ua.calralia.book_story.ui.credits

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.about.ui.AboutUiLambda
import ua.calralia.book_story.ui.about.model.Credit

/** One credit: its name over its label chips; a tap runs [onClick]. */
@Suppress("UNCHECKED_CAST")
@JvmName("CreditItem")
@Composable
fun CreditItem(credit: Credit, startPadding: Dp, endPadding: Dp, onClick: () -> Unit) {
    // clickable comes before padding, so the whole padded area takes the tap. Start and end
    // padding come from the caller, while top and bottom are fixed at 12.dp.
    Column(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(start = startPadding, end = endPadding, top = 12.dp, bottom = 12.dp)
    ) {
        Text(credit.name, style = MaterialTheme.typography.titleMedium)
        // The 6.dp spacing in both directions separates wrapped lines of chips as well as chips
        // within a line.
        FlowRow(
            Modifier.padding(top = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            content = AboutUiLambda(5, credit) as @Composable FlowRowScope.() -> Unit
        )
    }
}
