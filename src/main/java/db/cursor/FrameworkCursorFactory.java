/*
 * Supplies cursors to the Android SQLite framework by handing each newCursor request, with its
 * database, driver, edit-table name and query, to a four-argument function held in the factory and
 * returning whatever that function builds.
 */
package db.cursor;

import app.functions.SwitchingFunction4;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public final class FrameworkCursorFactory implements SQLiteDatabase.CursorFactory {
    public final SwitchingFunction4 delegate;

    public FrameworkCursorFactory(SwitchingFunction4 switchingFunction4) {
        this.delegate = switchingFunction4;
    }

    @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
    public final Cursor newCursor(SQLiteDatabase sQLiteDatabase, SQLiteCursorDriver sQLiteCursorDriver, String str, SQLiteQuery sQLiteQuery) {
        FrameworkSQLiteDatabase.Companion companion = FrameworkSQLiteDatabase.p;
        // The delegate's result is cast to Cursor, so a non-Cursor result throws
        // ClassCastException and a null result is returned as a null cursor.
        return (Cursor) this.delegate.invoke(sQLiteDatabase, sQLiteCursorDriver, str, sQLiteQuery);
    }
}
