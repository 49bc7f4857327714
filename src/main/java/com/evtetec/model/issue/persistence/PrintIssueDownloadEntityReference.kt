/*
 * Records which entities, issues or image files, a print issue download refers to, with one row
 * per print issue, entity id and type. Includes helpers to insert such a reference and to test
 * whether any download refers to an issue.
 */
package com.evtetec.model.issue.persistence

import io.reactivex.Completable
import io.reactivex.Single
import androidx.room.Entity
import androidx.room.Index

/**
 * Builds the row from its three key parts and drops the insert result, so callers only observe
 * completion or an error.
 */
fun PrintIssueDownloadEntityReferenceDao.insertReference(
    printIssueId: String,
    entityId: String,
    entityType: PrintIssueDownloadEntityReferenceType
): Completable = insertSingle(PrintIssueDownloadEntityReference(
    printIssueId = printIssueId,
    entityId = entityId,
    entityType = entityType
)).ignoreElement()

fun PrintIssueDownloadEntityReferenceDao.insertImageFileReference(
    printIssueId: String,
    entityId: String
): Completable = insertReference(printIssueId, entityId, PrintIssueDownloadEntityReferenceType.IMAGE_FILE)

fun PrintIssueDownloadEntityReferenceDao.insertIssueReference(
    printIssueId: String,
    entityId: String
): Completable = insertReference(printIssueId, entityId, PrintIssueDownloadEntityReferenceType.ISSUE)

fun PrintIssueDownloadEntityReferenceDao.issueReferenceExists(issueId: String): Single<Boolean> = referenceExists(issueId, PrintIssueDownloadEntityReferenceType.ISSUE)

/**
 * True when at least one row matches. For example, an issue referenced by two downloads gives two
 * rows and still returns true.
 */
private fun PrintIssueDownloadEntityReferenceDao.referenceExists(
    id: String,
    type: PrintIssueDownloadEntityReferenceType
): Single<Boolean> = findByEntity(id, type).map { it.isNotEmpty() }

/**
 * The composite key lets one entity be referenced by several print issues. The entityId and
 * entityType index serves lookups by entity.
 */
@Entity(
    primaryKeys = ["printIssueId", "entityId", "entityType"],
    indices = [
        Index(value = ["entityId", "entityType"]),
        Index(value = ["entityType"])
    ]
)
data class PrintIssueDownloadEntityReference(
    val printIssueId: String,
    val entityId: String,
    val entityType: PrintIssueDownloadEntityReferenceType
)
