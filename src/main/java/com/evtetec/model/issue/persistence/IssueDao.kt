/*
 * Stores and loads issues with Room. One transactional insert writes the issue row, then its
 * crops, taxonomy rows and content-package rows, and, when a non-empty digital issue exists, its
 * article digests with their contributors and crops. Reads come back as RxJava streams from
 * relation queries. The extension functions below rebuild full issue objects from those relations
 * and turn domain objects into child rows keyed by the issue id.
 */
package com.evtetec.model.issue.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.evtetec.model.core.Contributor2
import com.evtetec.model.core.ContentPackage2
import com.evtetec.model.core.Crop2
import com.evtetec.model.core.Taxonomy2
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import app.issue.Issue2
import app.photo.persistence.EntityDao

@Dao
abstract class IssueDao : EntityDao<Issue2> {
    /**
     * Nothing is written until the Completable is subscribed. The whole transactional insert then
     * runs at that point, and any exception it throws reaches the subscriber as an error.
     */
    fun insertIssueAsync(issue: Issue2): Completable = Completable.fromAction { insertIssueAndArticleDigestEntities(issue) }

    /**
     * The method is open and annotated so that Room can wrap the whole sequence in one
     * transaction; if any insert throws, none of the rows for this issue are kept.
     */
    @Transaction
    open fun insertIssueAndArticleDigestEntities(issue: Issue2) {
        // The issue row goes in first. Every child row below is keyed by issue.id, not by the
        // value this call returns.
        insertAndGetId(issue).let {
            insertIssueCrops(issue.toIssueCrops())
            insertIssueArticles(issue.metadata.taxonomy.map { t -> t.toIssueArticle(issue.id) })
            insertIssueEntities(issue.metadata.contentPackages.map { cp -> cp.toIssueEntity(issue.id) })
            // A null or empty digital issue writes no digest rows, contributor rows or article
            // crop rows.
            issue.digitalIssue?.takeIf { !it.isEmpty() }?.let { digest ->
                // Entities come first, then features, each indexed by its position in its own list
                val digests = (digest.entities.asSequence().mapIndexed { i, entity -> IssueArticleDigestDatabaseEntity(issue.id, i, IssueArticleType.ENTITY, entity) } +
                        digest.features.asSequence().mapIndexed { i, article -> IssueArticleDigestDatabaseEntity(issue.id, i, IssueArticleType.FEATURE, article) }).toList()
                // Room returns the new row ids in input order, so ids[i] belongs to digests[i].
                // For example, with 2 entities and 1 feature, ids[2] is the feature's row.
                val ids = this@IssueDao.insertIssueArticleDigests(digests)
                // Contributors and crops are linked to the generated row id of their digest
                for (i in digests.indices) {
                    val digestId = ids[i]
                    val digestEntity = digests[i]
                    // Each contributor row and crop row stores both the digest row id and the
                    // issue id.
                    this@IssueDao.insertContributors(digestEntity.issueArticleDigest.contributors.map { con ->
                        con.toContributor(digestId, digestEntity.issueId)
                    })
                    this@IssueDao.insertArticleCrops(digestEntity.issueArticleDigest.thumbnail.crops.map { crop ->
                        crop.toArticleCrop(digestId, digestEntity.issueId)
                    })
                }
            }
        }
    }

    /**
     * Replaces the stored thumbnail's crops with the crop rows loaded through the relation,
     * gathered into a set so duplicates collapse. A null thumbnail stays null and those crops are
     * dropped. The result is empty when no issue has this id.
     */
    fun findIssueWithThumbnail(id: String): Maybe<Issue2> =
            findIssueRelationWithThumbnail(id).map { relation ->
                relation.issue.copy(
                        thumbnail = relation.issue.thumbnail?.copy(
                                crops = relation.crops.map { it.crop }.toSet()))
            }

    /**
     * Returns the generated row ids in the same order as the collection, which the digest loop
     * above depends on.
     */
    @Insert
    abstract fun insertIssueArticleDigests(entity: Collection<IssueArticleDigestDatabaseEntity>): List<Long>
    @Insert
    abstract fun insertContributors(contributors: List<IssueArticleContributor>): List<Long>
    @Insert
    abstract fun insertArticleCrops(crops: List<IssueArticleCrop>): List<Long>

    @Transaction
    @Insert
    abstract fun insertIssueEntities(map: List<IssueContentPackage>): List<Long>
    @Insert
    abstract fun insertIssueCrops(crops: List<IssueCrop>): List<Long>
    @Insert
    abstract fun insertIssueArticles(map: List<IssueTaxonomy>): List<Long>

    @Query("DELETE FROM issue WHERE id = :id")
    abstract fun deleteIssue(id: String): Completable

    /**
     * SQLite evaluates the comparison to 1 or 0, so the Long is 1 only when exactly one issue row
     * has this id.
     */
    @Query("SELECT count(*) = 1 FROM issue WHERE id = :id")
    abstract fun countIssue(id: String): Single<Long>

    /**
     * Runs as a transaction so that the digest row and its related contributor and crop rows are
     * read together.
     */
    @Transaction
    @Query("SELECT * FROM issue_article_digest WHERE id = :id")
    abstract fun findIssueArticleDigestWithContributors(id: Long): Maybe<IssueArticleDigestWithRelationData>

    @Transaction
    @Query("SELECT * FROM issue WHERE id = :id")
    abstract fun findIssueRelationWithThumbnail(id: String): Maybe<IssueWithCrops>

    @Transaction
    @Query("SELECT * FROM issue WHERE id = :id")
    abstract fun findIssueWithRelations(id: String): Maybe<IssueWithRelationData>

}

/**
 * Emits true only when countIssue yields 1, and false when no issue matches.
 */
fun IssueDao.contains(id: String): Single<Boolean> = countIssue(id).map { it > 0L }

/**
 * The result is empty when the issue is missing. The digest lookups are concatenated, so they run
 * one after another and keep the order of issueArticleDigestEntries. A digest whose lookup comes
 * back empty is left out of the rebuilt issue.
 */
fun IssueDao.findIssueWithIssueArticleDigests(id: String): Maybe<Issue2> =
        findIssueWithRelations(id)
                .flatMapSingleElement { issueAndArticleRelation ->
                    // Loads every digest with its contributors and crops, then rebuilds the issue from them
                    io.reactivex.Observable.concat(issueAndArticleRelation.issueArticleDigestEntries.map { findIssueArticleDigestWithContributors(it.id).toObservable() })
                            .map { digestWithContributorsRelation ->
                                val thumbnail = digestWithContributorsRelation.issueArticleDigestEntity.issueArticleDigest.thumbnail.copy(
                                        crops = digestWithContributorsRelation.crops.map { it.crop }.toSet())
                                // Puts the loaded contributors and crops into a copy of the
                                // digest, replacing whatever the digest entity carried with the
                                // rows from the contributor and crop tables.
                                digestWithContributorsRelation.issueArticleDigestEntity.copy(
                                        issueArticleDigest = digestWithContributorsRelation.issueArticleDigestEntity.issueArticleDigest.copy(
                                                contributors = digestWithContributorsRelation.contributors.map { it.contributor },
                                                thumbnail = thumbnail))
                            }
                            .toList()
                            .map { issueAndArticleRelation.copy(issueArticleDigestEntries = it).toIssue() }
                }

/**
 * Thumbnail crops come first, tagged THUMBNAIL, then cover crops, tagged COVER_IMAGE. A missing
 * image adds nothing, so 2 thumbnail crops and no cover image give 2 rows.
 */
fun Issue2.toIssueCrops() = (thumbnail?.crops?.map { crop -> crop.toIssueCrop(id, IssueCropType.THUMBNAIL) } ?: listOf()) +
        (coverThumbnail?.crops?.map { crop -> crop.toIssueCrop(id, IssueCropType.COVER_IMAGE) } ?: listOf())

/**
 * These helpers wrap a domain object in its row type and add the ids that tie it to its issue and,
 * for article rows, to its digest.
 */
fun Contributor2.toContributor(issueArticleDigestId: Long, issueId: String) =
        IssueArticleContributor(issueArticleDigestId = issueArticleDigestId, issueId = issueId, contributor = this)

fun Crop2.toArticleCrop(issueArticleDigestId: Long, issueId: String) =
        IssueArticleCrop(issueArticleDigestId = issueArticleDigestId, issueId = issueId, crop = this)

fun ContentPackage2.toIssueEntity(issueId: String) = IssueContentPackage(issueId = issueId, contentPackage = this)

fun Crop2.toIssueCrop(issueId: String, type: IssueCropType) = IssueCrop(issueId = issueId, type = type, crop = this)

fun Taxonomy2.toIssueArticle(issueId: String) = IssueTaxonomy(issueId = issueId, taxonomy = this)
