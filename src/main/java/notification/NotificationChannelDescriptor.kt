package notification

/**
 * A notification channel named by string resources: its id, its user-visible name and
 * description, and its importance (a NotificationManager importance constant).
 */
data class NotificationChannelDescriptor(
    val channelIdResourceId: Int,
    val channelNameResourceId: Int,
    val channelDescriptionResourceId: Int,
    val importance: Int
)
