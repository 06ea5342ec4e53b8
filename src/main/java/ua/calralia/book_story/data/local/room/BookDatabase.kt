/*
 * Declares the Room database over the book table at schema version 2, with its migration from
 * version 1.
 */
package ua.calralia.book_story.data.local.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import ua.calralia.book_story.data.local.dto.BookEntity

@Database(entities = [BookEntity::class], version = 2)
abstract class BookDatabase : RoomDatabase() {
    abstract val dao: BookDao

    companion object {
        /** Version 2 adds the magazine article to resume at and the kept flag. */
        val MIGRATION = object : Migration(1, 2) {
            override fun migrate(connection: SQLiteConnection) {
                connection.execSQL("ALTER TABLE `BookEntity` ADD COLUMN `currentArticleHref` TEXT")
                // NOT NULL needs the default, which gives every existing book kept = 0, so no book
                // is kept after upgrading; currentArticleHref starts as NULL.
                connection.execSQL("ALTER TABLE `BookEntity` ADD COLUMN `kept` INTEGER NOT NULL DEFAULT 0")
            }
        }
    }
}
