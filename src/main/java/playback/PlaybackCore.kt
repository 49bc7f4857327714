package playback

/**
 * The playback tracking session the events belong to.
 */
interface PlaybackCore {
    val sessionId: String
}
