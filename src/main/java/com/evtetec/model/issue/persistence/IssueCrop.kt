/*
 * Room entity for an issue-level crop, tagged with issue_id and a crop type so several crops of
 * one issue can be told apart.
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
/**
 * IssueWithCrops loads these rows by matching issue_id to the issue's id.
 */
data class IssueCrop(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,

    @ColumnInfo(name = "issue_id")
    val issueId: String,

    val type: IssueCropType,

    @Embedded
    val crop: Crop2
)
