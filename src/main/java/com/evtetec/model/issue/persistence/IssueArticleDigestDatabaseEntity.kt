/*
 * Room row for one article digest within an issue, placed by position and type. Its composite
 * index serves lookups on issue_id alone or on issue_id narrowed by position and then type.
 */
package com.evtetec.model.issue.persistence

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.issue.IssueArticleDigest

@Entity(
    indices = [
        Index(value = ["issue_id", "position", "type"])
    ]
)
data class IssueArticleDigestDatabaseEntity(

    @ColumnInfo(name = "issue_id")
    val issueId: String,

    val position: Int,

    val type: IssueArticleType,

    @Embedded
    val issueArticleDigest: IssueArticleDigest,

    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L
)
