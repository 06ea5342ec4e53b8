/*
 * Opens the app's settings preferences and offers a live flow, a one-shot read and single-key
 * writes.
 */
package ua.calralia.book_story.data.local.data_store

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * The app's preferences file. DataStore allows one instance per file in a process, so instances
 * are shared by file path.
 */
class DataStoreImpl(application: Application) {
    private val dataStore: DataStore<Preferences> =
        application.preferencesDataStoreFile(FILE_NAME).let { file ->
            synchronized(stores) {
                stores.getOrPut(file.absolutePath) {
                    PreferenceDataStoreFactory.create { file }
                }
            }
        }

    val data: Flow<Preferences>
        get() = dataStore.data

    /**
     * Suspends until the first emission, which is the current stored preferences.
     */
    suspend fun read(): Preferences = dataStore.data.first()

    suspend fun <T> putData(key: Preferences.Key<T>, value: T) {
        // Each call is its own edit transaction, so several keys written one by one are not
        // applied together.
        dataStore.edit { it[key] = value }
    }

    private companion object {
        const val FILE_NAME = "settings"
        val stores = mutableMapOf<String, DataStore<Preferences>>()
    }
}
