package app.content2

import android.app.Application

/**
 * The feature toggles of the settings screen (local stream, audio chapters, spatial audio, HEVC,
 * player scrubber), stored in their own namespace. The "disabled" flags are stored as given.
 */
class FeatureSettingsPreferenceRepository(application: Application) : PreferenceRepository(
    application = application,
    sharedPreferencesName = "sharedPreferenceFeatureSettings",
) {

    fun setLocalStreamEnabled(value: Boolean) = setBoolean(KEY_LOCAL_STREAM_ENABLED, value)

    fun setAudioChapterEnabled(value: Boolean) = setBoolean(KEY_AUDIO_CHAPTER_ENABLED, value)

    fun setSpatialAudioDisabled(value: Boolean) = setBoolean(KEY_SPATIAL_AUDIO_DISABLED, value)

    fun setHevcDisabled(value: Boolean) = setBoolean(KEY_HEVC_DISABLED, value)

    fun setPlayerScrubberDisabled(value: Boolean) = setBoolean(KEY_PLAYER_SCRUBBER_DISABLED, value)

    companion object {
        const val KEY_LOCAL_STREAM_ENABLED = "local-stream-enabled"
        const val KEY_AUDIO_CHAPTER_ENABLED = "audio-chapter-enabled"
        const val KEY_SPATIAL_AUDIO_DISABLED = "spatial-audio-disabled"
        const val KEY_HEVC_DISABLED = "hevc-disabled"
        const val KEY_PLAYER_SCRUBBER_DISABLED = "player-scrubber-disabled"
    }
}
