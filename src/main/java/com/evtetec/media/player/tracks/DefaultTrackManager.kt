/*
 * Drives the player's caption and audio track choices from persisted track settings. initialize
 * applies the stored settings once, then subscribes so that settings saved by another
 * TrackManagerSettings instance are applied again; release disposes that subscription.
 * setCaptionsEnabled writes the choice to the player and to settings, then pushes it to observers
 * of observeCaptionsEnabled.
 */
package com.evtetec.media.player.tracks

import android.content.Context
import android.util.Log
import com.evtetec.media.player.common.model.TrackRole
import com.evtetec.media.walkman.Walkman
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import media.TrackDisplayName
import java.util.Locale

/**
 * Handles audio streams, and caption state and selection
 */
class DefaultTrackManager(
    context: Context,
    private val walkman: Walkman,
    private val contentOriginalLanguage: String?,
    private val regionPrimaryLanguage: String? = null,
    private val trackManagerSettings: TrackManagerSettings = TrackManagerSettings(context)
) : TrackManager {

    /**
     * Seeded from stored settings, so a new subscriber first sees the persisted state. Only
     * setCaptionsEnabled pushes later values, while isCaptionsEnabled reads settings directly.
     */
    private val captionsEnabledSubject = BehaviorSubject.createDefault(trackManagerSettings.isCaptionsEnabled())

    /**
     * Right now the manager observes when settings are updated.
     */
    private var subscription: Disposable? = null

    /**
     * Falls back from the current audio track's language to the region language, then the
     * content's original language, then the device locale.
     */
    private fun resolvePreferredLanguage(): String {
        val currentVolume = walkman.getSelectedAudioTrackIndex()
        // A negative index means there is no current audio track to index into.
        val currentAudioLanguage = if (currentVolume >= 0) {
            walkman.getAudioTracks()[currentVolume].language
        } else {
            null
        }

        // "und" is the undetermined language code and is treated like a missing language. For
        // example, audio "und", no region language and content "fr" give "fr".
        return if (currentAudioLanguage != null && currentAudioLanguage != "und") {
            currentAudioLanguage
        } else {
            regionPrimaryLanguage ?: contentOriginalLanguage ?: Locale.getDefault().language
        }
    }

    private fun applyTrackSettings(reapplyOffIfNeeded: Boolean) {
        val defaultSubtitle = trackManagerSettings.getDefaultSubtitle()
        if (isCaptionsEnabled()) {
            // A stored off-track language counts as no preference, so enabled captions still get a
            // resolved language.
            val preferredLanguage = if (defaultSubtitle == null || defaultSubtitle == TrackDisplayName.offTrack.language) {
                resolvePreferredLanguage()
            } else {
                defaultSubtitle
            }
            walkman.selectTextTrack(
                language = preferredLanguage,
                roles = setOf(TrackRole.CAPTION, TrackRole.TRANSCRIBES_DIALOG),
                selectUndeterminedLanguage = true
            )
        } else if (defaultSubtitle != null && defaultSubtitle != TrackDisplayName.offTrack.language) {
            walkman.selectTextTrack(defaultSubtitle, trackManagerSettings.getDefaultSubtitleRoles())
        } else if (reapplyOffIfNeeded) {
            walkman.selectTextTrack(null)
        }

        val defaultAudio = trackManagerSettings.getDefaultAudio()
        if (defaultAudio != null) {
            walkman.selectAudioTrack(defaultAudio, trackManagerSettings.getDefaultAudioRoles())
        } else if (regionPrimaryLanguage != null) {
            walkman.selectAudioTrack(regionPrimaryLanguage, trackManagerSettings.getDefaultAudioRoles())
        }
    }

    override fun release() {
        subscription?.dispose()
    }

    override fun initialize() {
        applyTrackSettings(reapplyOffIfNeeded = false)

        // The stream skips changes saved through this manager's own settings instance, so
        // setCaptionsEnabled does not trigger a reapply.
        subscription = trackManagerSettings.getSettingsUpdatedObservable().subscribe(
            { applyTrackSettings(reapplyOffIfNeeded = true) },
            { error -> Log.e("DefaultTrackManager", "Captions Settings Updated error: $error") }
        )
    }

    override fun observeEvents() = walkman.trackChangedObservable()

    override fun setCaptionsEnabled(value: Boolean) {
        if (value) {
            val preferredLanguage = resolvePreferredLanguage()
            walkman.selectTextTrack(
                language = preferredLanguage,
                roles = setOf(TrackRole.CAPTION, TrackRole.TRANSCRIBES_DIALOG),
                selectUndeterminedLanguage = true
            )
            // Later applyTrackSettings runs then select this saved language directly instead of
            // resolving it again.
            trackManagerSettings.saveCaptionsEnabled(true, preferredLanguage)
        } else {
            walkman.selectTextTrack(null)
            trackManagerSettings.saveCaptionsEnabled(false)
        }
        captionsEnabledSubject.onNext(value)
    }

    override fun isCaptionsEnabled() = trackManagerSettings.isCaptionsEnabled()

    /**
     * getOrNull turns a negative selected index into a null track.
     */
    override fun getSelectedAudioTrack() = getAudioTracks().getOrNull(walkman.getSelectedAudioTrackIndex())

    override fun hasSelectableTextTracks(): Boolean {
        return getTextTracks().any { it != TrackDisplayName.offTrack && !it.forced }
    }

    override fun getSelectedTextTrack() = getTextTracks()[walkman.getSelectedTextTrackIndex()]

    /**
     * distinctUntilChanged drops repeated identical values, and hide keeps callers from pushing
     * into the subject.
     */
    override fun observeCaptionsEnabled() = captionsEnabledSubject.distinctUntilChanged().hide()

    fun getAudioTracks() = walkman.getAudioTracks()

    fun getTextTracks() = walkman.getTextTracks()
}
