/*
 * Builds every app setting as a Setting bound to a typed DataStore preferences key, with one
 * function that turns the value into its stored form and one that turns it back. Each setting is
 * added to all as it is created. The init block runs after all property initializers and launches
 * one read of the stored preferences, loads each registered setting from it, then sets isReady.
 * Saves run on the same single-thread IO scope.
 */
package ua.calralia.book_story.data.settings

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.ui.SettingsMappingLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ua.calralia.book_story.core.data.CoreData
import ua.calralia.book_story.core.language.Language
import ua.calralia.book_story.core.language.LanguageUtils
import ua.calralia.book_story.data.local.data_store.DataStoreImpl
import ua.calralia.book_story.data.security.KeystoreCipher
import ua.calralia.book_story.data.settings.model.Setting
import ua.calralia.book_story.core.data.ExtensionsData
import ua.calralia.book_story.presentation.browse.model.BrowseLayout
import ua.calralia.book_story.presentation.browse.model.BrowseSortOrder
import ua.calralia.book_story.presentation.library.LibraryScreen
import ua.calralia.book_story.presentation.library.model.LibraryLayout
import ua.calralia.book_story.presentation.library.model.LibrarySortOrder
import ua.calralia.book_story.presentation.library.model.LibraryTitlePosition
import ua.calralia.book_story.presentation.navigator.Navigator
import ua.calralia.book_story.presentation.settings.SyncSettingsScreen
import ua.calralia.book_story.ui.theme.model.DarkTheme
import ua.calralia.book_story.ui.theme.model.PureDark
import ua.calralia.book_story.ui.theme.model.Theme
import ua.calralia.book_story.ui.theme.model.ThemeContrast
import java.util.Locale

/**
 * Every app setting, each a [Setting] stored under its own key in [dataStore]. The stored values
 * are read once at start; [isReady] turns true when they are in.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SettingsManager(
    private val dataStore: DataStoreImpl,
    val cipher: KeystoreCipher
) : SettingStore {
    // One writer, so saves reach the file in the order they were made.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1))

    /**
     * Starts false and is set true once, after the init read has loaded every setting; nothing
     * here sets it back.
     */
    private val _isReady = MutableStateFlow(false)
    val isReady: StateFlow<Boolean> = _isReady.asStateFlow()

    /** Every setting made through [setting], in creation order. */
    val all = mutableListOf<Setting<*, *>>()

    /**
     * The factory every setting goes through: it wraps the key, default and converters in a
     * Setting whose store is this manager and appends it to all, which is what init walks to load
     * values.
     */
    private fun <T, P> setting(
        key: Preferences.Key<P>,
        defaultValue: T,
        serialize: (T) -> P,
        deserialize: (P?) -> T
    ): Setting<T, P> = Setting(key, defaultValue, this, serialize, deserialize).also { all += it }

    /**
     * The cast to (T) -> P is unchecked, so the kind passed must fit the types at the call site;
     * the compiler does not check it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T, P> mapping(kind: Int) = SettingsMappingLambda(kind) as (T) -> P

    /**
     * Booleans are stored as they are; a missing key reads back as defaultValue.
     */
    private fun boolean(name: String, defaultValue: Boolean) =
        setting(booleanPreferencesKey(name), defaultValue, { it }, { it ?: defaultValue })

    /**
     * Enum settings are stored as strings, converted by the SettingsMappingLambda functions for
     * the write and read kinds given.
     */
    private fun <E : Enum<E>> enum(name: String, defaultValue: E, write: Int, read: Int) =
        setting<E, String>(stringPreferencesKey(name), defaultValue, mapping(write), mapping(read))

    // General
    val language = setting<Language, String>(
        stringPreferencesKey("language"),
        LanguageUtils.findLanguage(CoreData.languages, Locale.getDefault(), CoreData.defaultLanguage),
        mapping(9),
        mapping(11)
    )
    val doublePressExit = boolean("double_press_exit", false)

    /** True until the first-run Start screen is finished. */
    val showStartScreen = boolean("show_start_screen", true)

    // Appearance
    val theme = enum("theme", Theme.entries().first(), 21, 22)
    val darkTheme = enum("dark_theme", DarkTheme.FOLLOW_SYSTEM, 23, 24)
    val pureDark = enum("pure_dark", PureDark.OFF, 25, 26)
    val absoluteDark = boolean("absolute_dark", false)
    val themeContrast = enum("theme_contrast", ThemeContrast.STANDARD, 27, 28)
    val showNavigationLabels = boolean("show_navigation_labels", true)

    // Library (Settings ▸ Library). Grid size 0 means as many columns as fit.
    val libraryLayout = enum("library_layout", LibraryLayout.GRID, 18, 29)
    /**
     * Plain numbers are stored unchanged, and a missing key gives the default.
     */
    val libraryGridSize = setting(intPreferencesKey("library_grid_size"), 0, { it }, { it ?: 0 })
    val libraryShowProgress = boolean("library_show_progress", true)
    /**
     * Stored by enum name; a missing or unknown name falls back to the first entry, so renaming an
     * entry resets stored choices to it.
     */
    val libraryTitlePosition = setting<LibraryTitlePosition, String>(
        stringPreferencesKey("library_title_position"), LibraryTitlePosition.entries.first(),
        { it.name }, { name -> LibraryTitlePosition.entries.find { it.name == name } ?: LibraryTitlePosition.entries.first() }
    )
    val librarySortOrder = setting<LibrarySortOrder, String>(
        stringPreferencesKey("library_sort_order"), LibrarySortOrder.entries.first(),
        { it.name }, { name -> LibrarySortOrder.entries.find { it.name == name } ?: LibrarySortOrder.entries.first() }
    )
    val librarySortOrderDescending = boolean("library_sort_order_descending", true)

    // Browse (Settings ▸ Browse). Grid size 0 means as many columns as fit.
    val browseLayout = setting<BrowseLayout, String>(
        stringPreferencesKey("browse_layout"), BrowseLayout.LIST,
        { it.name }, { name -> BrowseLayout.entries.find { it.name == name } ?: BrowseLayout.LIST }
    )
    val browseGridSize = setting(intPreferencesKey("browse_grid_size"), 0, { it }, { it ?: 0 })
    /**
     * Only a missing value becomes LAST_MODIFIED here; any stored string goes through the kind 10
     * mapping.
     */
    val browseSortOrder = setting<BrowseSortOrder, String>(
        stringPreferencesKey("browse_sort_order"), BrowseSortOrder.LAST_MODIFIED,
        { it.name }, { if (it == null) BrowseSortOrder.LAST_MODIFIED else mapping<String, BrowseSortOrder>(10)(it) }
    )
    val browseSortOrderDescending = boolean("browse_sort_order_descending", true)
    /** The file extensions Browse shows; all of them at first. */
    val browseIncludedFilterItems = setting<Set<String>, Set<String>>(
        stringSetPreferencesKey("browse_included_filter_items"), ExtensionsData.extensions.toSet(),
        { it }, { it ?: ExtensionsData.extensions.toSet() }
    )
    /** Folders pinned in Browse; their files come first. */
    val browsePinnedPaths = setting(
        stringSetPreferencesKey("browse_pinned_paths"), emptySet<String>(), { it }, { it ?: emptySet() }
    )

    // Sync
    val syncEnabled = boolean("sync_enabled", false)

    /** Hours between background syncs, 1..24. */
    val syncInterval = setting(intPreferencesKey("sync_interval"), 12, { it }, { it ?: 12 })
    val syncUrl = setting(stringPreferencesKey("sync_url"), "", { it }, { it ?: "" })
    val syncUsername = setting(stringPreferencesKey("sync_username"), "", { it }, { it ?: "" })

    /** Kept encrypted by [cipher]; a value it cannot read back is blank. */
    val password = encrypted("sync_password")
    val shareLink = encrypted("sync_share_link")

    /** When the last sync succeeded (ms); 0 means never. */
    val lastSync = setting(longPreferencesKey("last_sync"), 0L, { it }, { it ?: 0L })

    /** Names of the issues sync has imported; later syncs skip them. */
    val issues = setting(
        stringSetPreferencesKey("synced_issues"), emptySet<String>(), { it }, { it ?: emptySet() }
    )

    /** Days a synced issue stays on the phone; 0 keeps them all. */
    val issueRetentionDays = setting(intPreferencesKey("issue_retention_days"), 0, { it }, { it ?: 0 })

    /** When each book, by file path, was last read (the reader showed an article) and last opened (ms). */
    val lastRead = times("last_read")
    /**
     * Entries round-trip because the time holds no spaces: {"/books/my book.epub" to 5000} is
     * stored as "5000 /books/my book.epub" and read back by splitting at the first space.
     */
    val lastOpened = times("last_opened")

    /** Stores now as [path]'s time in [times]; the Library reloads. */
    fun stamp(times: Setting<Map<String, Long>, Set<String>>, path: String) {
        // Adding the pair replaces any earlier time for the same path, so each path keeps one
        // entry; the whole map is written back.
        times.update(times.value + (path to System.currentTimeMillis()))
        // The emitted value is a fresh timestamp, so each signal differs from the last; tryEmit
        // does not suspend.
        LibraryScreen.refreshSignal.tryEmit(System.currentTimeMillis())
    }

    // Each entry is stored as "time path".
    private fun times(name: String) = setting<Map<String, Long>, Set<String>>(
        stringSetPreferencesKey(name), emptyMap(),
        { map -> map.map { "${it.value} ${it.key}" }.toSet() },
        { set -> set.orEmpty().associate { it.substringAfter(' ') to it.substringBefore(' ').toLong() } }
    )

    /**
     * Writes store cipher.encrypt of the value. A missing key reads as an empty string, and a
     * stored value is passed through cipher.decrypt.
     */
    private fun encrypted(name: String) = setting(
        stringPreferencesKey(name), "", { cipher.encrypt(it) }, { it?.let(cipher::decrypt) ?: "" }
    )

    fun setPassword(value: String) = password.update(value)

    /**
     * The share link is trimmed before it is stored, so surrounding whitespace never reaches the
     * cipher.
     */
    fun setShareLink(value: String) = shareLink.update(value.trim())

    /**
     * Only opens the sync settings screen; no setting changes.
     */
    fun toggleSyncSettings(navigator: Navigator) = navigator.push(SyncSettingsScreen)

    /**
     * Passes this setting's raw value from the snapshot, null when the key was never written, to
     * the setting to deserialize; the shared P keeps key and value types matched.
     */
    private fun <P> loadInto(setting: Setting<*, P>, preferences: Preferences) {
        setting.load(preferences[setting.key])
    }

    /**
     * Called when a Setting updates. The write is launched and not awaited, so this returns before
     * the value is on disk.
     */
    override fun <P> save(key: Preferences.Key<P>, value: P) {
        scope.launch { dataStore.putData(key, value) }
    }

    // Keep this last: it loads every setting declared above.
    init {
        // Kotlin runs property initializers and init blocks in declaration order, so every setting
        // above is already in all when this runs.
        scope.launch {
            val preferences = dataStore.read()
            all.forEach { loadInto(it, preferences) }
            // Set only after every setting is loaded, so a reader that waits for true sees stored
            // values rather than defaults.
            _isReady.value = true
        }
    }
}
