package com.evtetec.model.issue.persistence

import androidx.room.Entity
import androidx.room.Index

/**
 * The composite key keeps one reference per issue, entity and type. The (entityId, entityType)
 * index serves findByEntity.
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
