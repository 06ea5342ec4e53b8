/*
 * Lists file extensions as checkbox rows that edit the stored collection of extensions Browse
 * includes. BrowseFilterOption hands its LazyListScope to LambdaSwitch(23). Each
 * BrowseFilterOptionItem reads the stored collection and checks its box when its extension is in
 * it. A tap writes back a new collection with that extension removed or added.
 */
package ua.calralia.book_story.ui.settings.browse.filter.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lambdas.LambdaSwitch
import ua.calralia.book_story.ui.common.helpers.LocalSettingsManager

/** One row per file extension the app opens; Browse shows the files of the checked ones. */
fun LazyListScope.BrowseFilterOption() {
    LambdaSwitch(23)(this)
}

/** Whether Browse shows files ending in [extension]; a tap turns it over. */
@Composable
fun BrowseFilterOptionItem(extension: String) {
    val settingsManager = LocalSettingsManager.current
    val included = settingsManager.browseIncludedFilterItems.observe()
    val checked = extension in included
    // Builds a new collection from the one read in this composition: without extension when
    // checked, with it added otherwise; for example, included {epub} and extension pdf gives
    // {epub, pdf}.
    val toggle = {
        settingsManager.browseIncludedFilterItems.update(
            if (checked) included - extension else included + extension
        )
    }

    // The whole row and the checkbox both call toggle, so a tap on the label text works as well as
    // one on the box.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { toggle() }
            .padding(horizontal = 18.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(checked = checked, onCheckedChange = { toggle() })
        Spacer(Modifier.width(8.dp))
        Text(
            text = ".$extension",
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurface
        )
    }
}
