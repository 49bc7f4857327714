/*
 * Low-level SQLite helpers that copy table rows in and out as ContentValues. Reading walks a
 * cursor and copies each column according to its stored type. Inserting aborts on conflict and
 * turns a failed insert into an exception. Together they let a table be rebuilt while keeping its
 * rows: call takeAllRows, then recreateTable, then insertRows.
 */
package app.photo.persistence

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteAbortException
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

internal fun SupportSQLiteDatabase.selectAllRows(table: String): List<ContentValues> =
        query("SELECT * FROM $table").use { cursor ->
            cursor.readAllRows()
        }

internal fun SupportSQLiteDatabase.takeAllRows(table: String): List<ContentValues> =
        selectAllRows(table).also {
            // Runs after the rows are read, so the returned list still holds what the table
            // contained.
            delete(table, "", emptyArray<Any>())
        }

internal fun SupportSQLiteDatabase.insertRow(table: String, contentValues: ContentValues): Long =
        insert(table, SQLiteDatabase.CONFLICT_ABORT, contentValues).also {
            it.checkInsertResult(table, contentValues)
        }

internal fun SupportSQLiteDatabase.insertRows(table: String, rows: List<ContentValues>) =
        rows.forEach {
            insertRow(table, it)
        }

/**
 * The drop has no IF EXISTS, so the table must already exist or execSQL throws.
 */
internal fun SupportSQLiteDatabase.recreateTable(table: String, createTableSql: String) {
    execSQL("DROP TABLE $table")
    execSQL(createTableSql)
}

/**
 * Keys are column names, so a repeated column name keeps only its last value.
 */
private fun Cursor.readRowValues(): ContentValues =
        ContentValues().apply {
            columnNames.forEachIndexed { index, columnName ->
                when (getType(index)) {
                    Cursor.FIELD_TYPE_NULL -> putNull(columnName)
                    Cursor.FIELD_TYPE_INTEGER -> put(columnName, getLong(index))
                    Cursor.FIELD_TYPE_FLOAT -> put(columnName, getDouble(index))
                    Cursor.FIELD_TYPE_STRING -> put(columnName, getString(index))
                    Cursor.FIELD_TYPE_BLOB -> put(columnName, getBlob(index))
                }
            }
        }

private fun Cursor.readAllRows(): List<ContentValues> =
        ArrayList<ContentValues>().apply {
            // An empty result skips the loop and yields an empty list.
            if (moveToFirst()) {
                do {
                    add(readRowValues())
                } while (moveToNext())
            }
        }

// A row id of -1 means the insert did not happen.
private fun Long.checkInsertResult(tableName: String, values: ContentValues) {
    if (this == -1L) {
        throw SQLiteAbortException("Failed insertion into $tableName. Data to insert: $values")
    }
}
