/*
 * Tells Room how to create, drop, open and check the schema of the single BookEntity table, and
 * supplies the DAO. The open delegate writes the identity hash into room_master_table when it
 * creates the tables. onValidateSchema compares the table found in the file with the expected
 * columns. The invalidation tracker and clearAllTables cover only BookEntity.
 */
package ua.calralia.book_story.data.local.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.about.ui.TaskRunner

/** The database in the form Room's code generator gives it; Room finds it by name. */
class BookDatabase_Impl : BookDatabase() {

    /**
     * lazy creates the DAO once, on the first read of dao, in Kotlin's default synchronized mode.
     * A result that is not a BookDao throws ClassCastException.
     */
    private val _bookDao: Lazy<BookDao> = lazy { TaskRunner(8, this).invoke() as BookDao }

    override val dao: BookDao get() = _bookDao.value

    override fun createOpenDelegate(): RoomOpenDelegateMarker =
        object : RoomOpenDelegate(2, IDENTITY_HASH, IDENTITY_HASH) {
            override fun createAllTables(connection: SQLiteConnection) {
                connection.execSQL(CREATE_TABLE)
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Row 42 stores the identity hash so that later opens of the file can check it.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            override fun dropAllTables(connection: SQLiteConnection) {
                // Only BookEntity is dropped; room_master_table stays.
                connection.execSQL("DROP TABLE IF EXISTS `BookEntity`")
            }

            override fun onCreate(connection: SQLiteConnection) {}

            override fun onOpen(connection: SQLiteConnection) {
                internalInitInvalidationTracker(connection)
            }

            override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            override fun onPostMigrate(connection: SQLiteConnection) {}

            override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
                // Each entry mirrors CREATE_TABLE: type, not-null flag, primary-key position (1
                // for id, 0 otherwise) and default. The "0" default on kept must match the DEFAULT
                // 0 in both CREATE_TABLE and the version 2 migration, or validation fails.
                val columns = mapOf(
                    "id" to TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
                    "title" to TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                    "author" to TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                    "description" to TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                    "filePath" to TableInfo.Column("filePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                    "scrollIndex" to TableInfo.Column("scrollIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                    "scrollOffset" to TableInfo.Column("scrollOffset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                    "progress" to TableInfo.Column("progress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                    "image" to TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                    "currentArticleHref" to TableInfo.Column("currentArticleHref", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                    "kept" to TableInfo.Column("kept", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY),
                )
                val expected = TableInfo("BookEntity", columns, emptySet(), emptySet())
                val existing = TableInfo.read(connection, "BookEntity")
                // Any difference in the columns, including a missing table read as having none,
                // returns an invalid result carrying both table descriptions.
                return if (expected != existing) {
                    ValidationResult(false, "BookEntity(ua.calralia.book_story.data.local.dto.BookEntity).\n Expected:\n$expected\n Found:\n$existing")
                } else {
                    ValidationResult(true, null)
                }
            }
        }

    /**
     * There are no shadow tables or views, so only changes to BookEntity notify observers.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, emptyMap(), emptyMap(), "BookEntity")

    override fun clearAllTables() {
        // Clears BookEntity only; the flag is false, and the schema declares no foreign keys.
        performClear(false, "BookEntity")
    }

    /**
     * BookDao needs no type converters.
     */
    override fun getRequiredTypeConverterClasses(): Map<kotlin.reflect.KClass<*>, List<kotlin.reflect.KClass<*>>> =
        mapOf(BookDao::class to emptyList())

    override fun getRequiredAutoMigrationSpecClasses(): Set<kotlin.reflect.KClass<out androidx.room.migration.AutoMigrationSpec>> =
        emptySet()

    /**
     * No auto-migrations are generated.
     */
    override fun createAutoMigrations(
        autoMigrationSpecs: Map<kotlin.reflect.KClass<out androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec>
    ): List<androidx.room.migration.Migration> = emptyList()

    private companion object {
        const val IDENTITY_HASH = "5b0d6c3f9a1e4b7d8c2f0a6e3d9b1c47"
        const val CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS `BookEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `author` TEXT NOT NULL, `description` TEXT, `filePath` TEXT NOT NULL, `scrollIndex` INTEGER NOT NULL, `scrollOffset` INTEGER NOT NULL, `progress` REAL NOT NULL, `image` TEXT, `currentArticleHref` TEXT, `kept` INTEGER NOT NULL DEFAULT 0)"
    }
}
