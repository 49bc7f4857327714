package com.evtetec.persistence.article.work

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.work.WorkManager
import article.model.ArticleRepository
import com.evtetec.articleviewernative.view.ArticleImageResolver
import com.evtetec.model.article.persistence.ArticleDownloadEntityReferenceDao
import com.evtetec.model.article.persistence.ArticleDownloadRepository
import com.evtetec.persistence.core.work.WorkNotificationConfig
import com.evtetec.store.image.ImageFileStore
import com.evtetec.ui.image.ImageUrlResolver
import app.content.ContentApi
import app.issue.IssueRepository
import app.android.NotificationPermissions
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference

/**
 * Dependencies for ArticleDownloadWorker.
 */
class ArticleDownloadDependencies(
    val articleDownloadDao: ArticleDownloadRepository,
    val entityReferenceDao: ArticleDownloadEntityReferenceDao,
    val articleRepository: ArticleRepository,
    val issueRepository: IssueRepository,
    val photoRepository: ContentApi,
    val imageFileStore: ImageFileStore,
    val articleImageUrlResolver: ArticleImageResolver,
    val imageUrlResolverThumbnails: ImageUrlResolver,
    val semaphore: AtomicReference<UUID?>,
    val notificationHelper: NotificationPermissions,
    workManager: WorkManager,
    @StringRes titleTextResourceId: Int,
    @StringRes cancelTextResourceId: Int,
    @ColorRes notificationColorResourceId: Int,
    @DrawableRes notificationIconResourceId: Int,
    @StringRes notificationChannelIdResourceId: Int,
    @StringRes notificationChannelNameResourceId: Int,
    @StringRes notificationChannelDescriptionResourceId: Int
) : WorkNotificationConfig(
    workManager,
    titleTextResourceId,
    cancelTextResourceId,
    notificationColorResourceId,
    notificationIconResourceId,
    notificationChannelIdResourceId,
    notificationChannelNameResourceId,
    notificationChannelDescriptionResourceId
)
