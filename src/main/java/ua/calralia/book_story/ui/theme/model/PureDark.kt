/*
 * Maps the pure dark setting to a yes or no; SAVER asks PowerManager on each call.
 */
package ua.calralia.book_story.ui.theme.model

import android.content.Context
import android.os.PowerManager
import ua.calralia.book_story.R

enum class PureDark(@JvmField val titleRes: Int) {
    OFF(R.string.pure_dark_off),
    ON(R.string.pure_dark_on),
    SAVER(R.string.pure_dark_saver);

    /** SAVER turns pure black on only while the battery saver is on. */
    fun isPureDark(context: Context): Boolean = when (this) {
        OFF -> false
        ON -> true
        // The value is read, not observed, so a change in battery saver shows only when a caller
        // asks again.
        SAVER -> (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isPowerSaveMode
    }
}
