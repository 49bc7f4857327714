/*
 * Reads track-selection defaults (audio language code, audio name, MIME type, subtitle code) and a
 * captions flag from a private shared-preferences file. The preferences file and the captioning
 * service are both resolved lazily on first use. Each getter reads the stored value on every call,
 * so values written to the same file elsewhere are seen at once; only the captions flag can be
 * written through this class.
 */
package com.evtetec.dtci.media.player.tracks

import android.content.Context
import android.content.SharedPreferences
import android.view.accessibility.CaptioningManager

/**
 * Utility wrapper class to simplify access to [SharedPreferences] for
 * track management related settings.
 */
class TrackManagerSettings(private val context: Context) {
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("AutoLanguageSharePreferences", Context.MODE_PRIVATE)
    }

    private val captionsManager: CaptioningManager? by lazy {
        context.getSystemService(Context.CAPTIONING_SERVICE) as? CaptioningManager
    }

    val defaultAudio: String?
        get() = preferences.getString(KeyAudioCode, null)

    val defaultAudioName: String?
        get() = preferences.getString(KeyAudioName, null)

    val defaultMimeType: String?
        get() = preferences.getString(KeyAudioMimeType, null)

    val defaultSubtitle: String?
        get() = preferences.getString(KeySubtitleCode, null)

    /**
     * If no captions value has been stored, this falls back to the system captioning setting, and
     * to false when that service is unavailable; after setCaptionsEnabled is called, the stored
     * value always wins.
     */
    val isCaptionsEnabled: Boolean
        get() = preferences.getBoolean(KeyCaptionsEnabled, captionsManager?.isEnabled ?: false)

    fun setCaptionsEnabled(value: Boolean) {
        // apply persists in the background, but the in-memory preferences update at once, so a
        // following isCaptionsEnabled read returns the new value.
        preferences.edit().putBoolean(KeyCaptionsEnabled, value).apply()
    }

    companion object {
        /**
         * This key is internal, so code elsewhere in the module can reach it, while the other keys
         * stay private.
         */
        internal const val KeyCaptionsEnabled = "KeyCaptionsEnabled"
        private const val KeyAudioCode = "DefaultAudio"
        private const val KeyAudioName = "DefaultAudioName"
        private const val KeyAudioMimeType = "DefaultMimeType"
        private const val KeySubtitleCode = "DefaultSubtitle"
    }
}
