/*
 * Shows the General settings as a full-size lazy list bound to the given scroll state and padding.
 * Its whole content is the block SwitchLambda(15) returns, cast without a check to a LazyListScope
 * extension, hence the suppressed warning.
 */
package ua.calralia.book_story.ui.settings.general

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.about.ui.SwitchLambda

/** Settings ▸ General: app language and double-press exit, between two spacers. */
@Suppress("UNCHECKED_CAST")
@Composable
fun GeneralSettingsLayout(
    listState: LazyListState,
    paddingValues: PaddingValues
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = paddingValues,
        content = SwitchLambda(15) as LazyListScope.() -> Unit
    )
}
