/*
 * Builds the Room database that stores access history and exposes its DAO and a typed repository
 * built on that DAO. The three provider methods form a chain: the database feeds the DAO method,
 * and the DAO feeds the repository method, so the database has to exist before either of the
 * others can be created.
 */
package com.evtetec.torsarex.application.injection.service

import android.app.Application
import androidx.room.Room
import app.data.accesshistory.ItemRepository
import app.data.accesshistory.TypedRepository
import app.photo.persistence.CypherProvider
import com.evtetec.model.accesshistory.persistence.AccessHistoryDatabase
import com.evtetec.persistence.RoomPersistence
import history.access.AccessHistoryRepository

class AccessHistoryModule {

    fun provideAccessHistoryDao(accessHistoryDatabase: AccessHistoryDatabase): ItemRepository {
        return accessHistoryDatabase.accessHistoryDao()
    }

    fun provideAccessHistoryDatabase(context: Application,
                                     databaseCypher: CypherProvider?): AccessHistoryDatabase {
        val persistenceBuilder = RoomPersistence.Builder(context, "access-history.db")
        // The cypher is optional; without it the builder's own open helper factory is left unchanged.
        if (databaseCypher != null) {
            persistenceBuilder.openHelperFactory = databaseCypher.cypher
        }
        // The context, name and open helper factory all come from the persistence builder, so a
        // cypher assigned above replaces the factory that Room uses here.
        val roomBuilder = Room.databaseBuilder(persistenceBuilder.applicationContext, AccessHistoryDatabase::class.java,
                persistenceBuilder.name).openHelperFactory(persistenceBuilder.openHelperFactory)
        // Callbacks are added in the order the persistence builder lists them.
        for (callback in persistenceBuilder.callbacks) {
            roomBuilder.addCallback(callback)
        }
        // Migrations are only registered when there are any
        val migrations = persistenceBuilder.migrations
        if (!migrations.isNullOrEmpty()) {
            roomBuilder.addMigrations(*migrations)
        }
        return roomBuilder.build()
    }

    /**
     * Wraps the DAO in AccessHistoryRepository, typed by TorsaRexAccessHistoryModelType so that
     * callers work with typed entries rather than the raw item repository.
     */
    fun provideAccessHistoryModelStore(accessHistoryDao: ItemRepository): TypedRepository<TorsaRexAccessHistoryModelType> {
        return AccessHistoryRepository(accessHistoryDao)
    }
}
