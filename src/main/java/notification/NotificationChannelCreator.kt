package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

/**
 * Creates the channel a notification is posted to. Channels exist from API 26; below that there is
 * nothing to create. Creating a channel that already exists only updates its name and description.
 */
object NotificationChannelCreator {

    fun createChannel(context: Context, descriptor: NotificationChannelDescriptor) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val channel = NotificationChannel(
            context.getString(descriptor.channelIdResourceId),
            context.getString(descriptor.channelNameResourceId),
            descriptor.importance
        ).apply {
            description = context.getString(descriptor.channelDescriptionResourceId)
        }
        context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
    }
}
