package com.evtetec.model.issue.persistence

import hs.a_2
import hs.w_2

fun PrintIssueDownloadEntityReferenceDao.insertReference(
    printIssueId: String,
    entityId: String,
    entityType: PrintIssueDownloadEntityReferenceType
): a_2 = insertSingle(PrintIssueDownloadEntityReference(
    printIssueId = printIssueId,
    entityId = entityId,
    entityType = entityType
)).y()

fun PrintIssueDownloadEntityReferenceDao.insertImageFileReference(
    printIssueId: String,
    entityId: String
): a_2 = insertReference(printIssueId, entityId, PrintIssueDownloadEntityReferenceType.IMAGE_FILE)

fun PrintIssueDownloadEntityReferenceDao.insertIssueReference(
    printIssueId: String,
    entityId: String
): a_2 = insertReference(printIssueId, entityId, PrintIssueDownloadEntityReferenceType.ISSUE)

/**
 * Only ISSUE rows are checked, so an IMAGE_FILE row with the same id does not count.
 */
fun PrintIssueDownloadEntityReferenceDao.issueReferenceExists(issueId: String): w_2<Boolean> = referenceExists(issueId, PrintIssueDownloadEntityReferenceType.ISSUE)

private fun PrintIssueDownloadEntityReferenceDao.referenceExists(
    id: String,
    type: PrintIssueDownloadEntityReferenceType
): w_2<Boolean> = findByEntity(id, type).A { it.isNotEmpty() }
