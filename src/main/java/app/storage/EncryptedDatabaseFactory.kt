/*
 * Supplies a SQLCipher SupportFactory built from the encryption key, so a SupportSQLite database
 * can be opened encrypted. A new factory is built on each read of cypher.
 */
package app.storage

import com.evtetec.log.Logger2
import app.photo.persistence.CypherProvider
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory
import androidx.sqlite.db.SupportSQLiteOpenHelper

class EncryptedDatabaseFactory(private val encryptionKey: String) : CypherProvider {

    private val hasEncryptionKey: Boolean
        get() = encryptionKey.isNotEmpty()

    override val cypher: SupportSQLiteOpenHelper.Factory?
        get() {
        // An empty key yields null instead of a factory, after a warning is logged.
        if (hasEncryptionKey) {
            val password = SQLiteDatabase.getBytes(encryptionKey.toCharArray())
            return SupportFactory(password)
        }
        Logger2.warning().log("Database encryptionKey is not valid - value: $encryptionKey")
        return null
    }
}
