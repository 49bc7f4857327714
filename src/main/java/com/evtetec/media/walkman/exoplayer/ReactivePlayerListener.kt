/*
 * Turns Media3 Player.Listener callbacks into RxJava streams. Callbacks for playback state,
 * play-when-ready, timeline, media-item transitions, video size, tracks, errors and position
 * discontinuities each push their arguments into a separate PublishSubject. A matching observe
 * method hands that subject out through share(). Cues and metadata are not buffered and go
 * straight to the two constructor callbacks. A PublishSubject keeps no history, so a subscriber
 * sees only events raised after it subscribes, and anything reported earlier is missed.
 */
package com.evtetec.media.walkman.exoplayer

import androidx.media3.common.MediaItem
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * textListener and onMetadataCallback run directly inside onCues and onMetadata, on whatever
 * thread delivers those callbacks.
 */
class ReactivePlayerListener(
    private val textListener: (List<Cue>) -> Unit,
    private val onMetadataCallback: (Metadata) -> Unit
) : Player.Listener {

    private val videoSizeSubject = PublishSubject.create<Pair<Int, Int>>()
    private val tracksSubject = PublishSubject.create<Tracks>()
    private val errorSubject = PublishSubject.create<PlaybackException>()
    /**
     * Holds the old position, the new position and the Player discontinuity reason code, and feeds
     * both observeSeekPositions and observeSeekProcessed.
     */
    private val seekSubject = PublishSubject.create<Triple<Player.PositionInfo, Player.PositionInfo, Int>>()
    private val playbackStateSubject = PublishSubject.create<Int>()
    /**
     * The Int in each pair is the reason constant that Player passed with the callback.
     */
    private val playWhenReadySubject = PublishSubject.create<Pair<Boolean, Int>>()
    private val timelineSubject = PublishSubject.create<Pair<Timeline, Int>>()
    private val mediaItemSubject = PublishSubject.create<Pair<MediaItem?, Int>>()

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        mediaItemSubject.onNext(Pair(mediaItem, reason))
    }

    fun observeMediaItemTransitions(): Observable<Pair<MediaItem?, Int>> {
        // share() adds reference counting over a subject that is already hot, so every subscriber
        // gets the same events from the moment it subscribes. A null MediaItem is passed through
        // unchanged.
        return mediaItemSubject.share()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        playbackStateSubject.onNext(playbackState)
    }

    fun observePlaybackState(): Observable<Int> {
        return playbackStateSubject.share()
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        playWhenReadySubject.onNext(Pair(playWhenReady, reason))
    }

    fun observePlayWhenReady(): Observable<Pair<Boolean, Int>> {
        return playWhenReadySubject.share()
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        timelineSubject.onNext(Pair(timeline, reason))
    }

    fun observeTimelineChanges(): Observable<Pair<Timeline, Int>> {
        return timelineSubject.share()
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        // Only width and height are kept, and the other VideoSize fields are dropped.
        videoSizeSubject.onNext(Pair(videoSize.width, videoSize.height))
    }

    fun observeVideoSize(): Observable<Pair<Int, Int>> {
        return videoSizeSubject.share()
    }

    override fun onTracksChanged(tracks: Tracks) {
        tracksSubject.onNext(tracks)
    }

    fun observeTracks(): Observable<Tracks> {
        return tracksSubject.share()
    }

    override fun onCues(cueGroup: CueGroup) {
        // Only the cue list is forwarded, and the group's presentation time is discarded.
        textListener(cueGroup.cues)
    }

    override fun onMetadata(metadata: Metadata) {
        onMetadataCallback(metadata)
    }

    override fun onPlayerError(error: PlaybackException) {
        // Errors go out through onNext rather than onError, so the stream stays open and can
        // deliver later errors too.
        errorSubject.onNext(error)
    }

    fun observeErrors(): Observable<PlaybackException> {
        return errorSubject.share()
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        seekSubject.onNext(Triple(oldPosition, newPosition, reason))
    }

    fun observeSeekPositions(): Observable<Triple<Player.PositionInfo, Player.PositionInfo, Int>> {
        return seekSubject.share()
    }

    fun observeSeekProcessed(): Observable<Unit> {
        // For example, a discontinuity with reason DISCONTINUITY_REASON_SEEK emits Unit, while one
        // with DISCONTINUITY_REASON_AUTO_TRANSITION is filtered out.
        return observeSeekPositions().filter{it.third == Player.DISCONTINUITY_REASON_SEEK}.map{ Unit}
    }
}
