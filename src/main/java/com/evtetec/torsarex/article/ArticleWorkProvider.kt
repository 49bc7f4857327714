/*
 * Assembles the dependencies for background article downloads from service repositories, image
 * resolvers, WorkManager and the app's notification resources. createArticleImageUrlResolver can
 * supply the ArticleImageResolver that createArticleDownloadWork takes. The class holds no state,
 * and each call returns new objects.
 */
package com.evtetec.torsarex.article

import androidx.work.WorkManager
import app.android.NotificationPermissions
import com.evtetec.articleviewernative.view.ArticleImageResolver
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.torsarex.image.ScaledImageUrlResolverSubcomponent
import com.evtetec.persistence.article.work.ArticleDownloadDependencies
import com.natgeomobile.ngmagazine.R
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference

class ArticleWorkProvider {

    /**
     * The AtomicReference is passed on as is, so any holder of the same instance shares its UUID
     * slot with the download work. The notification title, cancel text, color, icon and channel
     * id, name and description are passed as resource ids, not resolved strings.
     */
    fun createArticleDownloadWork(
        serviceSubcomponent: ServiceSubcomponent,
        articleImageUrlResolver: ArticleImageResolver,
        scaledImageUrlResolverSubcomponent: ScaledImageUrlResolverSubcomponent,
        semaphore: AtomicReference<UUID?>,
        workManager: WorkManager,
        notificationHelper: NotificationPermissions
    ): ArticleDownloadDependencies =
        ArticleDownloadDependencies(
            articleDownloadDao = serviceSubcomponent.articleDownloadRepository,
            entityReferenceDao = serviceSubcomponent.articleDownloadEntityReferenceDao,
            articleRepository = serviceSubcomponent.articleRepository,
            issueRepository = serviceSubcomponent.issueRepository,
            photoRepository = serviceSubcomponent.contentApi,
            imageFileStore = serviceSubcomponent.imageFileStore,
            articleImageUrlResolver = articleImageUrlResolver,
            imageUrlResolverThumbnails = scaledImageUrlResolverSubcomponent.imageGridUrlResolver,
            semaphore = semaphore,
            notificationHelper = notificationHelper,
            workManager = workManager,
            titleTextResourceId = R.string.notification_text_title_download_article,
            cancelTextResourceId = R.string.notification_text_cancel_download,
            notificationColorResourceId = R.color.notification_color,
            notificationIconResourceId = R.drawable.ic_torsarex_mark,
            notificationChannelIdResourceId = R.string.notification_channel_id_content_download,
            notificationChannelNameResourceId = R.string.notification_channel_name_content_download,
            notificationChannelDescriptionResourceId = R.string.notification_channel_description_content_download,
        )

    /**
     * Built on imageUrlResolver, whereas createArticleDownloadWork passes imageGridUrlResolver as
     * its thumbnail resolver.
     */
    fun createArticleImageUrlResolver(
        imageUrlResolverSubcomponent: ScaledImageUrlResolverSubcomponent
    ) = ArticleImageResolver(imageUrlResolverSubcomponent.imageUrlResolver)
}
