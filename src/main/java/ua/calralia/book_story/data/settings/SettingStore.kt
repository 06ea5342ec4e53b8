/*
 * Lets a Setting hand its key and serialized value to whatever persists it.
 */
package ua.calralia.book_story.data.settings

import androidx.datastore.preferences.core.Preferences

/** Where a Setting writes its value, under its own key. */
interface SettingStore {
    fun <P> save(key: Preferences.Key<P>, value: P)
}
