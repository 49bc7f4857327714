/*
 * Gathers the persistence, image and notification dependencies that print-issue download work
 * uses, together with a shared AtomicReference<UUID?>. The WorkManager and the notification
 * resource ids are forwarded unchanged to WorkNotificationConfig, so one object carries both the
 * feature dependencies and the notification setup.
 */
package com.evtetec.persistence.printissue.work

import androidx.work.WorkManager
import app.android.NotificationPermissions
import app.issue.IssueRepository
import com.evtetec.model.issue.persistence.PrintIssueDao
import com.evtetec.model.issue.persistence.PrintIssueDownloadEntityReferenceDao
import com.evtetec.persistence.core.work.WorkNotificationConfig
import com.evtetec.store.image.ImageFileStore
import com.evtetec.ui.image.ImageUrlResolver
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference

/**
 * semaphore holds a UUID or null in an AtomicReference, so threads sharing this config see one
 * value and can swap it atomically. The parameters without val are not stored here. They are only
 * passed to the superclass, which exposes them as its own properties.
 */
class PrintIssueWorkConfig(val printIssueDownloadDao: PrintIssueDao,
                           val entityReferenceDao: PrintIssueDownloadEntityReferenceDao,
                           val printIssueRepository: IssueRepository,
                           val imageFileStore: ImageFileStore,
                           val imageUrlResolverThumbnails: ImageUrlResolver,
                           val semaphore: AtomicReference<UUID?>,
                           val notificationHelper: NotificationPermissions,
                           workManager: WorkManager,
                           titleTextResourceId: Int,
                           cancelTextResourceId: Int,
                           notificationColorResourceId: Int,
                           notificationIconResourceId: Int,
                           notificationChannelIdResourceId: Int,
                           notificationChannelNameResourceId: Int,
                           notificationChannelDescriptionResourceId: Int
) : WorkNotificationConfig(
        workManager,
        titleTextResourceId,
        cancelTextResourceId,
        notificationColorResourceId,
        notificationIconResourceId,
        notificationChannelIdResourceId,
        notificationChannelNameResourceId,
        notificationChannelDescriptionResourceId) {
}
