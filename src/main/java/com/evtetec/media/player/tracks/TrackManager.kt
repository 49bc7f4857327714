package com.evtetec.media.player.tracks

import io.reactivex.Observable
import media.TrackDisplayName

/**
 * Manages Audio and Text/Captions track selection.
 */
interface TrackManager {

    /**
     * Call this on release.
     */
    fun release()

    /**
     * Loads tracks as per [TrackManagerSettings]
     */
    fun initialize()

    /**
     * Provide Walkman [Walkman] events
     */
    fun observeEvents(): Observable<Unit>

    /**
     * Enable or disable captions for the current media item.
     * When enabled, a valid language should be chosen.
     * Specific language should be used, with exact role matching and forced loading.
     * When disabled, options should be cleared from the track manager.
     */
    fun setCaptionsEnabled(value: Boolean)

    /**
     * Indicates whether they are captions enabled.
     */
    fun isCaptionsEnabled(): Boolean

    /**
     * Return the active [AudioTrack], or null when none is selected.
     */
    fun getSelectedAudioTrack(): TrackDisplayName.AudioTrack?

    /**
     * Indicates whether there are text/caption tracks (excluding [OFF_TRACK]) that users can select
     */
    fun hasSelectableTextTracks(): Boolean

    /**
     * Return the active [TextTrack2].
     */
    fun getSelectedTextTrack(): TrackDisplayName.TextTrack2

    /**
     * Observe changes in caption status: Enabled, or Disabled.
     */
    fun observeCaptionsEnabled(): Observable<Boolean>
}
