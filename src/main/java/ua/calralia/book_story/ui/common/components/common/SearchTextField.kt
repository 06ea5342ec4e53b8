/*
 * Draws a one-line, controlled search field: the text is always the query passed in, edits go to
 * onQueryChange, and the keyboard's Search action calls onSearch. The look around the text comes
 * from AboutUiLambda, built once and given a state that holds the current query.
 */
package ua.calralia.book_story.ui.common.components.common

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.res.stringResource
import app.about.ui.AboutUiLambda

/** A one-line search field showing the search placeholder while [query] is empty. */
@Composable
fun SearchTextField(
    modifier: Modifier,
    query: String,
    onQueryChange: (String) -> Unit,
    onSearch: () -> Unit
) {
    // The state is created once and rewritten with query on every recomposition, so the remembered
    // decoration always reads the latest text through it.
    val queryState = remember { mutableStateOf(query) }.apply { value = query }
    val decoration = remember(queryState) { AboutUiLambda(2, queryState) }
    // Because value is the caller's query, typed text appears only after the caller feeds it back.
    // The decorationBox hands the inner text field on to the decoration.
    BasicTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = modifier,
        singleLine = true,
        textStyle = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onSurface),
        cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSearch() }),
        // The placeholder decoration is AboutUiLambda kind 2.
        decorationBox = { innerTextField -> decoration.invoke(innerTextField, currentComposer, 0) }
    )
}
