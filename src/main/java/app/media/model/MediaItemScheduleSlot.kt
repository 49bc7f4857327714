package app.media.model

import java.util.Date

/**
 * Media item schedule slot information
 */
data class MediaItemScheduleSlot(
    val id: String? = null,
    val start: Date? = null,
    val end: Date? = null
)
