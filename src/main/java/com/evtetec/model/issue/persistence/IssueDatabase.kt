/*
 * Declares the Room database that holds issue rows and their child tables for crops, taxonomy,
 * content packages, article digests, digest contributors and digest crops, and hands out the two
 * DAOs that read and write them.
 */
package com.evtetec.model.issue.persistence

import androidx.room.Database
import androidx.room.TypeConverters
import com.evtetec.persistence.CoreConverters
import com.evtetec.persistence.RoomPersistence
import app.issue.Issue2
import app.photo.persistence.ContentClassConverter

@Database(entities = [IssueContentPackage::class, IssueCrop::class, IssueTaxonomy::class, Issue2::class, IssueArticleCrop::class, IssueArticleContributor::class, IssueArticleDigestDatabaseEntity::class],
        exportSchema = false,
        version = 1)
/**
 * Room uses these converters to store column types it cannot hold directly, including both issue
 * enums as text.
 */
@TypeConverters(value = [CoreConverters::class,
        IssueCropTypeConverter::class,
        IssueArticleTypeConverter::class,
        ContentClassConverter::class])
abstract class IssueDatabase : RoomPersistence() {
    abstract fun issueDao(): IssueDao
    abstract fun issueArticleDigestDao(): PrintIssueDao2
}
