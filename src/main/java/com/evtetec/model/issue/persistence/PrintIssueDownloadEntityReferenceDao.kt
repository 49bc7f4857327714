/*
 * Room DAO for PrintIssueDownloadEntityReference rows. On top of the inherited EntityDao
 * operations, it adds a lookup of all references that match both an entity id and a type.
 */
package com.evtetec.model.issue.persistence

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Single
import app.photo.persistence.EntityDao

@Dao
interface PrintIssueDownloadEntityReferenceDao : EntityDao<PrintIssueDownloadEntityReference> {

    @Query("""SELECT * FROM PrintIssueDownloadEntityReference 
                            WHERE entityId = :entityId 
                            AND entityType = :entityType
        """)
    /**
     * Both conditions must hold. When no rows match, Room's Single emits an empty list.
     */
    fun findByEntity(
        entityId: String,
        entityType: PrintIssueDownloadEntityReferenceType
    ): Single<List<PrintIssueDownloadEntityReference>>
}
