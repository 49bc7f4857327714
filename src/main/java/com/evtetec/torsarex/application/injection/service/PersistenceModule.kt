/*
 * Opens the two Room databases and hands out their DAOs. The issue database goes through the
 * createIssueDatabase extension with the optional cypher and a one-element converter set. The
 * print-issue download database is assembled here: a RoomPersistence builder holds the context,
 * name, optional open-helper factory, type converters and migrations, which are then copied into a
 * Room builder. Each DAO comes from the database that owns it, so PrintIssueDao2 comes from
 * IssueDatabase and PrintIssueDao comes from the download database.
 */
package com.evtetec.torsarex.application.injection.service

import android.app.Application
import androidx.room.Room
import app.photo.persistence.CypherProvider
import app.photo.persistence.ContentClassConverter
import com.evtetec.model.issue.persistence.IssueDao
import com.evtetec.model.issue.persistence.IssueDatabase
import com.evtetec.model.issue.persistence.PrintIssueDao
import com.evtetec.model.issue.persistence.PrintIssueDao2
import com.evtetec.model.issue.persistence.PrintIssueDownloadDatabase
import com.evtetec.model.issue.persistence.PrintIssueDownloadEntityReferenceDao
import com.evtetec.model.issue.persistence.createIssueDatabase
import com.evtetec.persistence.RoomPersistence

class PersistenceModule {

    fun provideIssueDatabase(
        application: Application,
        databaseCypher: CypherProvider?,
        classTypeConverter: ContentClassConverter
    ): IssueDatabase {
        // The single converter is wrapped with setOf because the extension takes a set.
        return application.createIssueDatabase(
            databaseCypher,
            setOf(classTypeConverter)
        )
    }

    fun provideIssueDao(database: IssueDatabase): IssueDao {
        return database.issueDao()
    }

    fun providePrintIssueDao(database: IssueDatabase): PrintIssueDao2 {
        return database.issueArticleDigestDao()
    }

    fun providePrintIssueDownloadDatabase(
        application: Application,
        databaseCypher: CypherProvider?
    ): PrintIssueDownloadDatabase {
        // The file name is fixed, so every call targets the same database file.
        val persistence = RoomPersistence.Builder(application, "print-issue-download.db")
            .apply {
                // A null cypher leaves openHelperFactory as the builder already holds it.
                databaseCypher?.let {
                    openHelperFactory = it.cypher
                }
            }
        // Only applicationContext, name, openHelperFactory, typeConverters and migrations are read
        // from the RoomPersistence builder and passed to Room.
        val builder = Room.databaseBuilder(
            persistence.applicationContext,
            PrintIssueDownloadDatabase::class.java,
            persistence.name
        ).openHelperFactory(persistence.openHelperFactory)
        for (converter in persistence.typeConverters) {
            builder.addTypeConverter(converter)
        }
        // Migrations are only registered when there are any
        val migrations = persistence.migrations
        if (migrations != null && migrations.isNotEmpty()) {
            // The spread operator turns the array into Room's vararg parameter.
            builder.addMigrations(*migrations)
        }
        return builder.build()
    }

    fun providePrintIssueDownloadDao(
        database: PrintIssueDownloadDatabase
    ): PrintIssueDao {
        return database.printIssueDao()
    }

    fun providePrintIssueDownloadReferenceDao(
        database: PrintIssueDownloadDatabase
    ): PrintIssueDownloadEntityReferenceDao {
        return database.printIssueDownloadEntityReferenceDao()
    }
}
