/*
 * Formats a reading-progress fraction as a percent string.
 */
package ua.calralia.book_story.core.helpers

import java.util.Locale

/** A 0..1 progress as a percent with at most one decimal place: 0.4567f gives "45.7", 1f gives "100". */
fun Float.formatProgress(): String {
    val percent = Math.round(this * 1000f) / 10f
    // Locale.US makes the decimal separator a dot, whatever the device locale is.
    return if (percent % 1f == 0f) percent.toInt().toString() else String.format(Locale.US, "%.1f", percent)
}
