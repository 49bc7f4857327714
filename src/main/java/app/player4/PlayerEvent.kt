/*
 * Lists the events that players report back: taps, mute and content changes, completion, errors
 * and skip requests. Every event carries the playerId of its source. Skip events also carry a
 * mediaId, and change events a contentId.
 */
package app.player4

sealed class PlayerEvent {

    data class PlayerTap(val playerId: String) : PlayerEvent()

    data class MuteChange(
        val playerId: String,
        val isMuted: Boolean
    ) : PlayerEvent()

    data class ProgramChange(
        val playerId: String,
        val contentId: String
    ) : PlayerEvent()

    data class ContentChange(
        val playerId: String,
        val contentId: String
    ) : PlayerEvent()

    data class Complete(val playerId: String) : PlayerEvent()

    data class PlayerError(val playerId: String) : PlayerEvent()

    data class SkipNext(
        val playerId: String,
        val mediaId: String
    ) : PlayerEvent()

    data class SkipPrevious(
        val playerId: String,
        val mediaId: String
    ) : PlayerEvent()
}
