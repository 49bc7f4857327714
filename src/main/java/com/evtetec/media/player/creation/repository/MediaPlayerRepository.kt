package com.evtetec.media.player.creation.repository

import app.player2.MediaPlayer
import app.player2.PlayerAttachable
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.ref.WeakReference

/**
 * Holds the one player of a screen: obtains it, hands it out and releases it.
 */
interface MediaPlayerRepository {
    /**
     * Builds the player, keeps it (releasing the one held before), attaches it to the views while
     * they are still there and prepares it.
     */
    fun obtainMediaPlayerResults(
        id: String,
        type: String,
        params: Map<String, Any>,
        playerViewsProvider: WeakReference<PlayerAttachable>
    ): Single<MediaPlayer>

    fun getPlayer(): MediaPlayer?

    fun releaseMediaPlayer()

    /**
     * Emits when the held player is taken from its owner by a newer request.
     */
    fun unbound(): Observable<Unit>
}

/**
 * A player with no views to attach to, prepared at the given position.
 */
fun MediaPlayerRepository.createMediaPlayer(
    id: String,
    playerType: String,
    lastKnownPosition: Int
): Single<MediaPlayer> =
    obtainMediaPlayerResults(id, playerType, emptyMap(), WeakReference<PlayerAttachable>(null))
        .flatMap { player ->
            if (lastKnownPosition > 0) {
                player.getSegmentAt(lastKnownPosition).toSingleDefault(player)
            } else {
                Single.just(player)
            }
        }
