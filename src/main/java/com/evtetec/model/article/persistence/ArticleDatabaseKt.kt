/*
 * Builds the Room database for articles, stored as article.db. Options are first collected on a
 * RoomPersistence.Builder and then copied onto a Room database builder, which is what actually
 * builds the ArticleDatabase.
 */
package com.evtetec.model.article.persistence

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import app.photo.persistence.CypherProvider
import com.evtetec.model.article.persistence.migrations.AspectRatioColumnMigration
import com.evtetec.model.article.persistence.migrations.ArticleDataBaseV2to3Migration
import com.evtetec.model.article.persistence.migrations.ContentPackageTableMigration
import com.evtetec.model.article.persistence.migrations.WebviewSectionMigration
import com.evtetec.persistence.RoomPersistence

/**
 * Holds the migrations that createArticleDatabase hands to every database it builds.
 */
internal fun createMigrations() = arrayOf<Migration>(
    ContentPackageTableMigration(),
    ArticleDataBaseV2to3Migration(),
    AspectRatioColumnMigration(),
    WebviewSectionMigration()
)

fun Context.createArticleDatabase(
    databaseCypher: CypherProvider?,
    typeConverters: Set<Any>?
): ArticleDatabase {
    val migrations = createMigrations()
    val builder = RoomPersistence.Builder(this, "article.db").apply {
        // With a null provider nothing is set here, so Room later receives whatever factory the
        // RoomPersistence builder holds by default.
        databaseCypher?.run { openHelperFactory = cypher }
        migrations?.run { addMigrations(this) }
        // A null converter set adds none.
        typeConverters?.forEach { addTypeConverter(it) }
    }
    val roomBuilder = Room.databaseBuilder(builder.applicationContext, ArticleDatabase::class.java, builder.name)
        .openHelperFactory(builder.openHelperFactory)
    builder.typeConverters.forEach { roomBuilder.addTypeConverter(it) }
    val builderMigrations = builder.migrations
    // Migrations are added only when the builder holds some; null or empty skips the call.
    if (!builderMigrations.isNullOrEmpty()) {
        roomBuilder.addMigrations(*builderMigrations)
    }
    return roomBuilder.build()
}
