package app.photo.persistence

import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * When supplied, its value becomes the database builder's open helper factory.
 */
interface CypherProvider {
    val cypher: SupportSQLiteOpenHelper.Factory?
}
