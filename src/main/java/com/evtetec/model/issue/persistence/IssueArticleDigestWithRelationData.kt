/*
 * Room query result that pairs a digest row with its contributor and crop rows. Both are matched
 * from the digest id to issueArticleDigestId.
 */
package com.evtetec.model.issue.persistence

import androidx.room.Embedded
import androidx.room.Relation

data class IssueArticleDigestWithRelationData(

    @Embedded
    val issueArticleDigestEntity: IssueArticleDigestDatabaseEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "issueArticleDigestId"
    )
    val contributors: List<IssueArticleContributor>,

    @Relation(
        parentColumn = "id",
        entityColumn = "issueArticleDigestId"
    )
    val crops: List<IssueArticleCrop>
)
