/*
 * Migrates the entitlements table from schema version 2 to 3 by copying its rows into memory,
 * dropping the table, recreating it with a composite primary key on code and issuer, and inserting
 * the copied rows back. readEntitlements turns each cursor row into ContentValues through
 * cursorToContentValues, and migrate then replays those rows into the new table.
 */
package app.entitlements

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class EntitlementsMigration : Migration(2, 3) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // Rows must be read before the DROP, which discards them, and all of them are held in
        // memory at once.
        val existingData = readEntitlements(database)
        database.execSQL("DROP TABLE entitlements")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `entitlements` (\n        `code` TEXT NOT NULL,\n        `issuer` TEXT NOT NULL, \n        `expires` INTEGER NOT NULL, \n        `paymentState` INTEGER NOT NULL,\n         \n        PRIMARY KEY(`code`, `issuer`)\n    )"
        )
        // Rows arrive ordered by expires ascending, so when two old rows share code and issuer,
        // the later insert with the larger expires replaces the earlier one under
        // CONFLICT_REPLACE.
        existingData.forEach { entitlementRow ->
            database.insert(
                "entitlements", SQLiteDatabase.CONFLICT_REPLACE, entitlementRow
            )
        }
    }

    private fun readEntitlements(db: SupportSQLiteDatabase): List<ContentValues> {
        return db.query("SELECT * FROM entitlements ORDER BY `expires` ASC").use { cursor ->
            if (cursor.moveToFirst().not()) return@use emptyList()
            (0 until cursor.count).map {
                val row = cursorToContentValues(cursor)
                cursor.moveToNext()
                return@map row
            }
        }
    }

    private fun cursorToContentValues(cursor: Cursor): ContentValues {
        val contentValues = ContentValues()
        val columns = cursor.columnNames
        val columnCount = columns.size
        for (i in 0 until columnCount) {
            // Each column keeps its stored SQLite type, and a NULL column becomes an explicit null
            // entry.
            when (cursor.getType(i)) {
                Cursor.FIELD_TYPE_NULL -> contentValues.putNull(columns[i])
                Cursor.FIELD_TYPE_STRING -> contentValues.put(columns[i], cursor.getString(i))
                Cursor.FIELD_TYPE_INTEGER -> contentValues.put(columns[i], cursor.getLong(i))
                Cursor.FIELD_TYPE_FLOAT -> contentValues.put(columns[i], cursor.getDouble(i))
                Cursor.FIELD_TYPE_BLOB -> contentValues.put(columns[i], cursor.getBlob(i))
            }
        }
        return contentValues
    }
}
