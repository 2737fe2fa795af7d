/*
 * Builds each cursor for a compiled SQLite query. It first passes the listener a wrapper around
 * the query, then returns a plain SQLiteCursor over that same query.
 */
package app.database

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import app.sqlite.CursorEventListener
import app.sqlite.framework.SqlQueryWrapper

// Lets the listener bind its arguments to the compiled query before the cursor is built.
class QueryCursorFactory(val observer: CursorEventListener) :
    Function4<SQLiteDatabase, SQLiteCursorDriver, String?, SQLiteQuery, Cursor?> {

    /**
     * The return type is a non-null Cursor, so callers of this factory never receive null.
     */
    override fun invoke(
        db: SQLiteDatabase,
        masterQuery: SQLiteCursorDriver,
        editTable: String?,
        query: SQLiteQuery,
    ): Cursor {

        val driver = SqlQueryWrapper(query)
        // The listener runs before the cursor is constructed.
        observer.onCursorCreated(driver)

        return SQLiteCursor(masterQuery, editTable, query)
    }
}
