/*
 * Base Room database whose Builder gathers the inputs needed to build one: context, file name,
 * open helper factory, migrations, type converters and callbacks.
 */
package com.evtetec.persistence

import android.content.Context
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper

abstract class RoomPersistence : RoomDatabase() {
    /**
     * Collects the settings used to build a Room database.
     */
    class Builder(
        val applicationContext: Context,
        val name: String,
    ) {
        var openHelperFactory: SupportSQLiteOpenHelper.Factory? = null

        /**
         * Stays null until addMigrations is called. Each call replaces the whole array rather than
         * appending to it.
         */
        var migrations: Array<Migration>? = null
            private set

        /**
         * Insertion order is kept, and adding an equal converter twice stores it once.
         */
        var typeConverters: MutableSet<Any> = LinkedHashSet()
            private set

        fun addMigrations(migrations: Array<Migration>) {
            this.migrations = migrations
        }

        /**
         * Callbacks the database builder registers, in list order.
         */
        val callbacks: MutableList<RoomDatabase.Callback> = ArrayList()

        fun addTypeConverter(converter: Any) {
            typeConverters.add(converter)
        }
    }
}
