/*
 * Acts as a four-argument function that creates a plain SQLiteCursor for a query, after giving the
 * listener a wrapped view of that same query.
 */
package app.database

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import app.dbprogram.CursorWrapper
import app.dbquery.QueryListener

class QueryCursorFactory(
    val listener: QueryListener
) : Function4<SQLiteDatabase?, SQLiteCursorDriver, String?, SQLiteQuery, SQLiteCursor> {
    override fun invoke(
        db: SQLiteDatabase?,
        masterQuery: SQLiteCursorDriver,
        editTable: String?,
        query: SQLiteQuery
    ): SQLiteCursor {
        // The listener is bound before the cursor is built, so it sees the query first.
        listener.bindTo(CursorWrapper(query))
        return SQLiteCursor(
            masterQuery, editTable, query
        )
    }
}
