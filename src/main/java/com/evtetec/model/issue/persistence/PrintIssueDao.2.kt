package com.evtetec.model.issue.persistence

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.evtetec.model.core.DownloadState
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import app.photo.persistence.EntityDao

@Dao
interface PrintIssueDao : EntityDao<PrintIssueDownload> {

    /**
     * Runs the delete inside a Room transaction.
     */
    @Transaction
    @Query("DELETE FROM PrintIssue WHERE id = :printIssueId")
    fun deletePrintIssue(printIssueId: String): Completable

    @Transaction
    @Query("SELECT * FROM PrintIssue WHERE id = :printIssueId")
    fun getPrintIssue(printIssueId: String): Observable<PrintIssueDownload>

    /**
     * Same query as getPrintIssue, but returned as Maybe rather than Observable.
     */
    @Transaction
    @Query("SELECT * FROM PrintIssue WHERE id = :printIssueId")
    fun observePrintIssue(printIssueId: String): Maybe<PrintIssueDownload>

    @Query("SELECT count(*) FROM PrintIssue WHERE id = :printIssueId")
    fun getPageCount(printIssueId: String): Single<Long>

    /**
     * Room expands the vararg into the IN list, so several states can be matched at once. With no
     * states given, nothing matches.
     */
    @Transaction
    @Query("SELECT * FROM PrintIssue WHERE downloadState IN (:downloadState)")
    fun getPrintIssuesByState(vararg downloadState: DownloadState): Single<List<PrintIssueDownload>>

    /**
     * Returns only the ids for the same state filter, without loading whole rows.
     */
    @Transaction
    @Query("SELECT id FROM PrintIssue WHERE downloadState IN (:downloadState)")
    fun getPrintIssueIdsByState(vararg downloadState: DownloadState): Single<List<String>>
}
