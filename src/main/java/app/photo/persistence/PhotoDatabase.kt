/*
 * Builds the Room photo database. Options are first collected on a RoomPersistence builder, then
 * read back and applied to a Room builder for PhotoDatabase. The open helper factory, each
 * supplied type converter and the migrations from defaultTypeConverters all reach Room this way.
 */
package app.photo.persistence

import android.content.Context
import androidx.room.Room
import com.evtetec.persistence.PhotoDatabase
import com.evtetec.persistence.RoomPersistence
import database.migrations.Migration1To2
import database.migrations.Migration2To3

fun Context.createPhotoDatabase(name: String, databaseCypher: CypherProvider?, typeConverters: Set<Any>): PhotoDatabase {
    val persistenceBuilder = RoomPersistence.Builder(this, name)
            .apply {
                // The factory is assigned only when a provider is given, and the provider's cypher
                // may still be null.
                databaseCypher?.let { openHelperFactory = it.cypher }
                addMigrations(defaultTypeConverters())
                typeConverters.forEach {
                    addTypeConverter(it)
                }
            }
    val roomBuilder = Room.databaseBuilder(persistenceBuilder.applicationContext, PhotoDatabase::class.java, persistenceBuilder.name)
            .openHelperFactory(persistenceBuilder.openHelperFactory)
    persistenceBuilder.typeConverters.forEach {
        roomBuilder.addTypeConverter(it)
    }
    val migrations = persistenceBuilder.migrations
    // Skipped when the builder holds no migrations, so the spread never receives a null array.
    if (!migrations.isNullOrEmpty()) {
        roomBuilder.addMigrations(*migrations)
    }
    return roomBuilder.build()
}

// Schema migrations registered for the photo database.
fun defaultTypeConverters(): Array<androidx.room.migration.Migration> = arrayOf(
        Migration1To2(),
        Migration2To3())
