/*
 * Builds the Room database for authorization data, with an optional cipher.
 * createAuthorizationDatabase fills a RoomPersistence.Builder with the file name, the cipher's
 * factory and the default migrations. It then copies that builder's open helper factory, type
 * converters and migrations into Room's builder before building.
 */
package entitlement

import android.content.Context
import androidx.room.Room
import app.photo.persistence.CypherProvider
import com.evtetec.entitlement.dtci.persistence.AuthorizationDatabase
import com.evtetec.persistence.RoomPersistence
import androidx.room.migration.Migration
import app.entitlements.EntitlementsMigration

fun defaultMigrations(): Array<Migration> {
    return arrayOf(
        EntitlementsMigration(),
    )
}

fun Context.createAuthorizationDatabase(cipher: CypherProvider?): AuthorizationDatabase {
    val migrations = defaultMigrations()
    val persistence = RoomPersistence.Builder(this, "authorization.db")
    // With a null cipher no factory is assigned here, so Room gets whatever the persistence
    // builder already holds.
    if (cipher != null) {
        persistence.openHelperFactory = cipher.cypher
    }
    persistence.addMigrations(migrations)
    val builder = Room.databaseBuilder(persistence.applicationContext, AuthorizationDatabase::class.java, persistence.name)
        .openHelperFactory(persistence.openHelperFactory)
    for (typeConverter in persistence.typeConverters) {
        builder.addTypeConverter(typeConverter)
    }
    val builderMigrations = persistence.migrations
    // A null or empty migration array is skipped rather than spread into addMigrations.
    if (!builderMigrations.isNullOrEmpty()) {
        builder.addMigrations(*builderMigrations)
    }
    return builder.build()
}
