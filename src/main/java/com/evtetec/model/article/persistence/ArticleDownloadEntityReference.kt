/*
 * Links downloaded articles to the photos, issues and image files they use through typed reference
 * rows, with helpers to insert a reference or to test whether any reference to an entity exists.
 */
package com.evtetec.model.article.persistence

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Each insert helper fixes the entity type and delegates to insertReference.
 */
fun ArticleDownloadEntityReferenceDao.insertPhotoReference(articleId: String, entityId: String): Completable =
        insertReference(articleId, entityId, ArticleDownloadEntityReferenceType.PHOTO)

fun ArticleDownloadEntityReferenceDao.insertIssueReference(articleId: String, entityId: String): Completable =
        insertReference(articleId, entityId, ArticleDownloadEntityReferenceType.ISSUE)

fun ArticleDownloadEntityReferenceDao.insertImageFileReference(articleId: String, entityId: String): Completable =
        insertReference(articleId, entityId, ArticleDownloadEntityReferenceType.IMAGE_FILE)

/**
 * Lookups filter on entity id and type only, so a photo referenced by any article yields true.
 */
fun ArticleDownloadEntityReferenceDao.photoReferenceExists(photoId: String): Single<Boolean> =
        referenceExists(photoId, ArticleDownloadEntityReferenceType.PHOTO)

fun ArticleDownloadEntityReferenceDao.issueReferenceExists(issueId: String): Single<Boolean> =
        referenceExists(issueId, ArticleDownloadEntityReferenceType.ISSUE)

/**
 * Builds the row and drops the insert result, so callers see only completion or error.
 */
internal fun ArticleDownloadEntityReferenceDao.insertReference(articleId: String, entityId: String, entityType: ArticleDownloadEntityReferenceType): Completable =
        insertSingle(ArticleDownloadEntityReference(articleId = articleId, entityId = entityId, entityType = entityType)).ignoreElement()

/**
 * Emits true when at least one reference to the entity exists.
 */
private fun ArticleDownloadEntityReferenceDao.referenceExists(id: String, type: ArticleDownloadEntityReferenceType): Single<Boolean> =
        getReferencesByEntity(id, type).map { references -> references.isNotEmpty() }

/**
 * The entity type separates equal ids of different kinds, since lookups match both.
 */
data class ArticleDownloadEntityReference(
        val articleId: String,
        val entityId: String,
        val entityType: ArticleDownloadEntityReferenceType
)
