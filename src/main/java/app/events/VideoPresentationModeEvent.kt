package app.events

/**
 * Asks a video player to enter (Enable) or leave (Disable) presentation mode; value is the id of
 * the player concerned.
 */
sealed class VideoPresentationModeEvent {
    abstract val value: String

    data class Enable(override val value: String) : VideoPresentationModeEvent()

    data class Disable(override val value: String) : VideoPresentationModeEvent()
}
