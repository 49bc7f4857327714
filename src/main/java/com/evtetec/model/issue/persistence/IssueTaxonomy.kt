/*
 * Room entity that stores one embedded taxonomy entry per row for an issue, indexed on issue_id.
 */
package com.evtetec.model.issue.persistence

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.evtetec.model.core.Taxonomy2

@Entity(indices = [
    Index(value = ["issue_id"])
])
/**
 * An id of 0 tells Room to assign a new key on insert, so callers leave it unset.
 */
data class IssueTaxonomy(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,

    @ColumnInfo(name = "issue_id")
    val issueId: String,

    @Embedded
    val taxonomy: Taxonomy2
)
