package com.evtetec.media.player.creation.repository

import app.player2.MediaPlayer
import app.player2.PlayerAttachable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import player.PlayerHolder
import java.lang.ref.WeakReference

/**
 * Keeps the player in the holder, which outlives configuration changes, and builds new ones
 * through the creator.
 */
class DefaultMediaPlayerRepository(
    private val creator: MediaPlayerRepositoryCreator,
    private val playerHolder: PlayerHolder
) : MediaPlayerRepository {

    private val unboundSubject = PublishSubject.create<Unit>()

    override fun obtainMediaPlayerResults(
        id: String,
        type: String,
        params: Map<String, Any>,
        playerViewsProvider: WeakReference<PlayerAttachable>
    ): Single<MediaPlayer> =
        creator.create(id, type, params)
            // The player is bound to the main looper: it is attached and prepared there.
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { player ->
                if (playerHolder.mediaPlayer != null) {
                    unboundSubject.onNext(Unit)
                }
                playerHolder.mediaPlayer = player
                playerViewsProvider.get()?.attach(player)
            }
            .flatMap { player -> player.prepareAt(0) }

    override fun getPlayer(): MediaPlayer? = playerHolder.mediaPlayer

    override fun releaseMediaPlayer() {
        playerHolder.clear()
    }

    override fun unbound(): Observable<Unit> = unboundSubject.hide()
}
