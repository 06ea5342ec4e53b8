/*
 * Stack entries draw themselves through Content, which must run in composition.
 */
package ua.calralia.book_story.presentation.navigator

import android.os.Parcelable
import androidx.compose.runtime.Composable

/** A destination the [Navigator] keeps on its stack; saved in a Bundle, so it is Parcelable. */
interface Screen : Parcelable {

    @Composable
    fun Content()
}
