package com.evtetec.model.issue.persistence

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.evtetec.model.core.ContentPackage2

@Entity(indices = [
    Index(value = ["issue_id"])
])
/**
 * Many packages can share one issueId, and each row is a separate package.
 */
data class IssueContentPackage(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,

    @ColumnInfo(name = "issue_id")
    val issueId: String,

    @Embedded
    val contentPackage: ContentPackage2
)
