/*
 * Room database that supplies the two DAOs for print issue downloads and their entity references.
 */
package com.evtetec.model.issue.persistence

import com.evtetec.persistence.RoomPersistence

abstract class PrintIssueDownloadDatabase : RoomPersistence() {
    abstract fun printIssueDao(): PrintIssueDao

    abstract fun printIssueDownloadEntityReferenceDao(): PrintIssueDownloadEntityReferenceDao
}
