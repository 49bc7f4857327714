package app.media.model

/**
 * Media item schedule information
 */
data class MediaItemSchedule(
    val current: MediaItemScheduleSlot? = null,
    val next: MediaItemScheduleSlot? = null
)
