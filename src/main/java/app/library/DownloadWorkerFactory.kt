/*
 * Builds the configuration for print-issue download work from injected parts. The print-issue
 * DAOs, the issue repository and the image file store come from the service subcomponent, and the
 * image grid url resolver comes from the image subcomponent. The factory holds no state, so if
 * callers pass the same semaphore reference, every config it creates shares it.
 */
package app.library

import androidx.work.WorkManager
import app.android.NotificationPermissions
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.torsarex.image.ScaledImageUrlResolverSubcomponent
import com.evtetec.persistence.printissue.work.PrintIssueWorkConfig
import com.natgeomobile.ngmagazine.R
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference

class DownloadWorkerFactory {

    fun create(
            serviceSubcomponent: ServiceSubcomponent,
            scaledImageUrlResolverSubcomponent: ScaledImageUrlResolverSubcomponent,
            semaphore: AtomicReference<UUID?>,
            workManager: WorkManager,
            notificationHelper: NotificationPermissions
    ): PrintIssueWorkConfig {
        // The arguments are positional, so the resource ids must keep the constructor's order:
        // title, cancel text, color, icon, then channel id, name and description.
        return PrintIssueWorkConfig(
            serviceSubcomponent.printIssueDao,
            serviceSubcomponent.printIssueDownloadEntityReferenceDao,
            serviceSubcomponent.issueRepository,
            serviceSubcomponent.imageFileStore,
            scaledImageUrlResolverSubcomponent.imageGridUrlResolver,
            semaphore,
            notificationHelper,
            workManager,
            R.string.notification_text_title_download_issue,
            R.string.notification_text_cancel_download,
            R.color.notification_color,
            R.drawable.ic_torsarex_mark,
            R.string.notification_channel_id_content_download,
            R.string.notification_channel_name_content_download,
            R.string.notification_channel_description_content_download
        )
    }
}
