/*
 * Case-insensitive name order. "apple" sorts before "Banana", where a plain compare would put
 * "Banana" first.
 */
package ua.calralia.book_story.presentation.licenses

import com.mikepenz.aboutlibraries.entity.Library

/** Orders libraries by name, ignoring case. */
class LicensesSortComparator : Comparator<Library> {
    override fun compare(a: Library, b: Library): Int = a.name.compareTo(b.name, ignoreCase = true)
}
