/*
 * Room entity that stores one embedded crop for an article digest. It is linked by
 * issueArticleDigestId and also tagged with the indexed issue_id.
 */
package com.evtetec.model.issue.persistence

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.evtetec.model.core.Crop2

@Entity(indices = [
    Index(value = ["issue_id"])
])
data class IssueArticleCrop(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,

    val issueArticleDigestId: Long,

    @ColumnInfo(name = "issue_id")
    val issueId: String,

    @Embedded
    val crop: Crop2
)
