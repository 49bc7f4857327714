package app.photo.persistence

import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * When supplied, its value becomes the database builder's callback.
 */
interface CypherProvider {
    fun getCypher(): SupportSQLiteOpenHelper.Callback
}
