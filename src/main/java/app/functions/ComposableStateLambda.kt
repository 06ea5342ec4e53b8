package app.functions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import ua.calralia.book_story.ui.common.components.common.StyledText

/** A tooltip's text, read from [state] each time it shows (kind 20). */
@Suppress("UNCHECKED_CAST")
class ComposableStateLambda(kind: Int, state: State<*>) : (Composer, Int) -> Unit by (
    @Composable { StyledText(state.value.toString()) } as (Composer, Int) -> Unit
)
