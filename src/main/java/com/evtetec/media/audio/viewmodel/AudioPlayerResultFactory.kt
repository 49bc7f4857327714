/*
 * Maps each AudioPlayerAction to a stream of AudioPlayerResult values and acts on the shared
 * player held by MediaPlayerRepository along the way. Pause records the playhead and releases the
 * player, and Start pauses it. StartPlayback closes Telx sessions and asks the repository for a
 * new player. It reports Reset first, then either the prepared player or an error.
 */
package com.evtetec.media.audio.viewmodel

import app.player2.MediaPlayer
import app.player2.pauseIfPlaying
import com.evtetec.media.audio.view.AudioPlayerAction
import com.evtetec.media.common.player.PlayerType
import com.evtetec.media.player.creation.repository.MediaPlayerRepository
import com.evtetec.media.player.creation.repository.createMediaPlayer
import com.evtetec.mvi.MviProcessor
import com.evtetec.telx.TelxSessionViewModel
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class AudioPlayerResultFactory(
    private val mediaPlayerRepository: MediaPlayerRepository,
    private val telxSessionViewModel: TelxSessionViewModel
) : MviProcessor<AudioPlayerAction, AudioPlayerResult> {

    /**
     * Read from the repository on each access rather than cached, so a player that is released or
     * replaced there is seen at once.
     */
    private val mediaPlayer: MediaPlayer?
        get() = mediaPlayerRepository.getPlayer()

    private var currentAudioId: String = ""

    override fun process(intent: AudioPlayerAction): Observable<AudioPlayerResult> =
            when (intent) {
                is AudioPlayerAction.Initialize -> {
                    currentAudioId = intent.audioId
                    Observable.just(AudioPlayerResult.Initialize(intent.audioId))
                }
                AudioPlayerAction.Stop -> {
                    Observable.just(AudioPlayerResult.NoOp)
                }
                is AudioPlayerAction.Resume -> {
                    Observable.just(AudioPlayerResult.Loading)
                }
                is AudioPlayerAction.Pause -> {
                    // The position is read before the release below, while the player may still
                    // exist; with no player it falls back to 0.
                    val lastKnownPosition = mediaPlayer?.getCurrentPosition(TimeUnit.MILLISECONDS) ?: 0
                    mediaPlayerRepository.releaseMediaPlayer()
                    Observable.just(AudioPlayerResult.LifecycleStop(lastKnownPosition))
                }
                AudioPlayerAction.Start -> {
                    mediaPlayer?.pauseIfPlaying()
                    Observable.just(AudioPlayerResult.Released)
                }
                is AudioPlayerAction.StartPlayback -> {
                    telxSessionViewModel.closeSessions()
                    // startWith puts Reset ahead of the creation result, so the state turns
                    // Stopped before PreparedMediaPlayer or PlayerException arrives; on error the
                    // repository player is released and the cause's text becomes the message.
                    mediaPlayerRepository.createMediaPlayer(
                        id = intent.audioId,
                        playerType = PlayerType.AUDIO.name,
                        lastKnownPosition = intent.lastKnownPosition
                    )
                        .flatMapObservable<AudioPlayerResult> { mediaPlayer ->
                            Observable.just(AudioPlayerResult.PreparedMediaPlayer(mediaPlayer))
                        }
                        .onErrorReturn {
                            mediaPlayerRepository.releaseMediaPlayer()
                            AudioPlayerResult.PlayerException(it.cause.toString())
                        }
                        .startWith(AudioPlayerResult.Reset)
                }
    }
}
