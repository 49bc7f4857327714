package notifications

/**
 * The extras of a push notification broadcast: campaign id ("cid"), notification id ("nid"),
 * message ("t"), action ("a") and link ("uri"). An extra the broadcast lacked is null.
 */
data class BrazeNotificationPayload(
    val id: String?,
    val notificationId: Int?,
    val message: String?,
    val action: String?,
    val uri: String?
)
