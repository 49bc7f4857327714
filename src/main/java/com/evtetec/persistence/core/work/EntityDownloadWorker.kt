/*
 * Base for download workers that show an ongoing, low-importance tray notification with a cancel
 * action. inject hands the dependencies to the subclass first. It then copies the notification
 * resource ids and WorkManager from the WorkNotificationConfig, and finally creates the channel
 * and notification builder from them. Subclasses change the title through updateNotification and
 * wrap a built notification with createForegroundInfo. onStopped removes the notification under
 * the same id.
 */
package com.evtetec.persistence.core.work

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.ForegroundInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import notification.NotificationChannelCreator
import notification.NotificationChannelDescriptor

/**
 * Abstract base worker for downloads that should have a visible notification displayed in the tray
 * while the worker is active, and should be cancellable via a "Cancel" button in the displayed
 * notification.
 */
abstract class EntityDownloadWorker<Dependencies: WorkNotificationConfig>(
    appContext: Context,
    workerParams: WorkerParameters)
: DaggerRxWorker(appContext, workerParams) {

    // WorkManager is @Inject'ed
    protected lateinit var workManager : WorkManager

    /**
     * Resource ids copied from the injected config. They are read when the channel and builder are
     * created and whenever updateNotification rebuilds the title.
     */
    private var titleTextResourceId : Int = 0
    private var cancelTextResourceId : Int = 0
    private var colorResourceId : Int = 0
    private var iconResourceId : Int = 0
    private var channelIdResourceId : Int = 0
    private var channelNameResourceId : Int = 0
    private var channelDescriptionResourceId : Int = 0

    protected lateinit var notificationBuilder: NotificationCompat.Builder
    /**
     * The id comes from the request's input data. When absent, a fixed default is used, so all
     * such workers share one notification.
     */
    protected val notificationId = inputData.getInt("NOTIFICATION_ID", 0x1337)
    protected val notificationManager: NotificationManagerCompat =
        NotificationManagerCompat.from(applicationContext)

    /**
     * Removes the tray notification when the work stops, including after the notification's own
     * cancel action.
     */
    override fun onStopped() {
        super.onStopped()
        notificationManager.cancel(notificationId)
    }

    /**
     * Order matters here: configureDependencies runs first, and notificationBuilder is created
     * last, because createNotificationBuilder reads workManager and the ids assigned above.
     */
    @javax.inject.Inject
    fun inject(dependencies: Dependencies) {
        configureDependencies(dependencies)

        workManager = dependencies.workManager
        titleTextResourceId = dependencies.titleTextResourceId
        cancelTextResourceId = dependencies.cancelTextResourceId
        colorResourceId = dependencies.notificationColorResourceId
        iconResourceId = dependencies.notificationIconResourceId
        channelIdResourceId = dependencies.notificationChannelIdResourceId
        channelNameResourceId = dependencies.notificationChannelNameResourceId
        channelDescriptionResourceId = dependencies.notificationChannelDescriptionResourceId
        notificationBuilder = createNotificationBuilder()
    }

    /**
     * The title becomes the base title, " - ", and the given text, or the bare title when the text
     * is null or blank. For example, "Downloading" with "Issue 3" gives "Downloading - Issue 3".
     * The progress bar is set to indeterminate, and the notification is reposted under
     * notificationId, replacing the shown one.
     */
    protected fun NotificationManagerCompat.updateNotification(
        notificationBuilder: NotificationCompat.Builder,
        localizedTextString: String?
    ) {
        val progressTitle = applicationContext.getString(titleTextResourceId)
        val text = StringBuilder(progressTitle).apply {
            if (!localizedTextString.isNullOrBlank()) {
                append(" - ")
                append(localizedTextString)
            }
        }.toString()
        notificationBuilder.setContentTitle(text)
        notificationBuilder.setProgress(0, 0, true)
        this.notify(
            notificationId,
            notificationBuilder.build()
        )
    }

    /**
     * Called from inject before any other field is assigned.
     */
    protected abstract fun configureDependencies(dependencies: Dependencies)

    private fun createCancelPendingIntent2(): PendingIntent {
        // The pending intent cancels this worker's own work id through WorkManager, which ends in
        // onStopped.
        return workManager.createCancelPendingIntent(getId())
    }

    private fun createChannelDescriptor(): NotificationChannelDescriptor =
        NotificationChannelDescriptor(
            channelIdResourceId,
            channelNameResourceId,
            channelDescriptionResourceId,
            importance = channelImportance()
        )

    /**
     * From Android 10 (Q), the foreground info declares the data-sync foreground service type.
     * Earlier versions use the constructor without a type.
     */
    protected fun createForegroundInfo(
        notification: Notification
    ) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        ForegroundInfo(
            notificationId,
            notification,
            ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
        )
    } else {
        ForegroundInfo(
            notificationId,
            notification
        )
    }

    private fun createNotificationBuilder(): NotificationCompat.Builder {
        val channelDescriptor = createChannelDescriptor()

        // The channel described by the resource ids is created before a builder is attached to it.
        NotificationChannelCreator.createChannel(applicationContext, channelDescriptor)
        return buildNotificationBuilder(channelDescriptor)
    }

    private fun buildNotificationBuilder(
        notificationChannelDescriptor: NotificationChannelDescriptor
    ): NotificationCompat.Builder {
        // The builder's channel id is resolved from the same channel id resource, so it matches
        // the channel created above.
        val notificationChannelName = applicationContext.getString(notificationChannelDescriptor.channelIdResourceId)
        // setOnlyAlertOnce keeps later updates silent, and setOngoing keeps the notification from
        // being swiped away.
        val builder = NotificationCompat.Builder(
            applicationContext,
            notificationChannelName
        )
            .setSmallIcon(iconResourceId)
            .setColor(ContextCompat.getColor(applicationContext, colorResourceId))
            .setOnlyAlertOnce(true)
            .setOngoing(true)
        val title = applicationContext.getString(titleTextResourceId)
        val cancelText = applicationContext.getString(cancelTextResourceId)

        builder.setContentTitle(title)
        // The delete-icon action fires the cancel pending intent for this work.
        builder.setTicker(title)
            .addAction(android.R.drawable.ic_delete, cancelText, createCancelPendingIntent2())
        return builder
    }

    /**
     * Low importance applies from Android 8 (O), where channels exist; below that, -1 is passed to
     * the descriptor.
     */
    private fun channelImportance(): Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        NotificationManager.IMPORTANCE_LOW
    } else {
        -1
    }
}
