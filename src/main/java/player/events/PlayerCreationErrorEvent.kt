package player.events

import com.evtetec.telx.TelxFatalErrorEvent

/**
 * Event transmitted when a playback session cannot be created by the (manager) player for whatever reason.
 */
data class PlayerCreationErrorEvent(
    val signpostId: String,
    val errorCode: String,
    val message: String?,
    override val throwable: Throwable
) : TelxFatalErrorEvent {
    /**
     * The description is the message itself, so a null message gives an empty description.
     */
    override val description: String
        get() = message.orEmpty()
}
