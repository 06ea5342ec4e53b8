/*
 * Carries UI text either as a literal or as a resource id with format arguments, resolved in
 * composition or from a Context.
 */
package ua.calralia.book_story.core.ui

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.res.stringResource

/** Text that is either given as is or read from a string resource. */
@Immutable
sealed class UIText {
    data class StringValue(val value: String) : UIText()

    /**
     * This is not a data class, so two instances compare by identity, unlike StringValue.
     */
    class StringResource(@StringRes val resId: Int, vararg val args: Any) : UIText()

    @Composable
    fun asString(): String = when (this) {
        is StringValue -> value
        is StringResource -> stringResource(resId, *args)
    }

    fun asString(context: Context): String = when (this) {
        is StringValue -> value
        is StringResource -> context.getString(resId, *args)
    }
}
