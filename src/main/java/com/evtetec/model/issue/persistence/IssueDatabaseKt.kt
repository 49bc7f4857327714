/*
 * Builds the issue.db Room database in two steps. Settings are first gathered in a
 * RoomPersistence.Builder, then its context, name, open helper factory, type converters and
 * migrations are copied onto Room's own builder before build() is called. The cypher is optional,
 * and every supplied type converter is registered.
 */
package com.evtetec.model.issue.persistence

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import com.evtetec.persistence.RoomPersistence
import app.db.migration.Migration1To2
import app.db.migration.Migration2To3
import app.db.migration.Migration3To4
import app.db.migration.Migration4To5
import app.db.migration.Migration5To6
import app.db.migration.Migration7To8
import app.photo.persistence.CypherProvider

fun Context.createIssueDatabase(databaseCypher: CypherProvider?, typeConverters: Set<Any>): IssueDatabase {
    val migrations = getMigrations()

    val builder = RoomPersistence.Builder(this, "issue.db").apply {
        // Only a non-null provider replaces the open helper factory, with its cypher.
        databaseCypher?.let { openHelperFactory = it.cypher }
        migrations?.let { addMigrations(it) }
        typeConverters.forEach { addTypeConverter(it) }
    }

    // Reads the collected values back from the builder, so the apply block above must finish
    // first.
    val roomBuilder = Room.databaseBuilder(builder.applicationContext, IssueDatabase::class.java, builder.name)
        .openHelperFactory(builder.openHelperFactory)
    builder.typeConverters.forEach { roomBuilder.addTypeConverter(it) }
    // Migrations are only registered when the builder actually holds some
    val builderMigrations = builder.migrations
    if (!builderMigrations.isNullOrEmpty()) {
        roomBuilder.addMigrations(*builderMigrations)
    }

    return roomBuilder.build()
}

/**
 * Returns new migration instances on each call, in ascending schema order.
 */
fun getMigrations(): Array<Migration> = arrayOf(Migration1To2(), Migration2To3(), Migration3To4(), Migration4To5(), Migration5To6(), Migration7To8())
