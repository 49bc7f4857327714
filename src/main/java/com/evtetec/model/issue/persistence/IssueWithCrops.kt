/*
 * Room query result that joins an issue with every IssueCrop whose issue_id equals the issue's id
 * column.
 */
package com.evtetec.model.issue.persistence

import androidx.room.Embedded
import androidx.room.Relation
import app.issue.Issue2

data class IssueWithCrops(

    @Embedded
    val issue: Issue2,

    @Relation(
        parentColumn = "id",
        entityColumn = "issue_id"
    )
    val crops: List<IssueCrop>
)
