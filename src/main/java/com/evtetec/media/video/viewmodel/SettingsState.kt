/*
 * Holds whether settings are displayed and which audio and text tracks are chosen; toString labels
 * it Settings rather than SettingsState.
 */
package com.evtetec.media.video.viewmodel

import media.TrackDisplayName

data class SettingsState(
    val settingsDisplayed: Boolean = false,
    val audioTrack: TrackDisplayName.AudioTrack? = null,
    val textTrack: TrackDisplayName.TextTrack2? = null
) {
    override fun toString(): String {
        return "Settings(settingsDisplayed=$settingsDisplayed, audioTrack=$audioTrack, textTrack=$textTrack)"
    }
}
