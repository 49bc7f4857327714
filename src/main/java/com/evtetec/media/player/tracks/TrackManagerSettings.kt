package com.evtetec.media.player.tracks

import android.content.Context
import android.content.SharedPreferences
import android.view.accessibility.CaptioningManager
import com.evtetec.media.player.common.model.TrackRole
import io.reactivex.subjects.PublishSubject

/**
 * Keeps track of the Audio and Text/Captions settings values. All data is persisted in shared preferences.
 */
class TrackManagerSettings(private val context: Context) {
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("AutoLanguageSharePreferences", Context.MODE_PRIVATE)
    }

    private val captionsManager: CaptioningManager? by lazy {
        context.getSystemService(Context.CAPTIONING_SERVICE) as? CaptioningManager
    }

    /**
     * One bit per role ordinal, e.g. ordinal 0 gives 1 and ordinal 2 gives 4. Saved masks depend
     * on TrackRole's declaration order, so reordering the enum changes what stored values mean.
     */
    private fun maskOf(role: TrackRole) = 1 shl role.ordinal

    /**
     * Inverse of maskOf. Mask 5 gives the roles with ordinals 0 and 2. Mask 0, the default when
     * nothing is stored, gives an empty set.
     */
    private fun rolesFromMask(mask: Int) = TrackRole.values().filter {
        (maskOf(it) and mask) != 0
    }.toSet()

    /**
     * Indicates whether captions are enabled. Based on user-preferences and device settings.
     */
    fun isCaptionsEnabled(): Boolean {
        // A stored choice overrides the device captioning setting. With neither available,
        // captions count as off.
        return preferences.getBoolean(KeyCaptionsEnabled, captionsManager?.isEnabled ?: false)
    }

    /**
     * Returns the last chosen audio track.
     */
    fun getDefaultAudio(): String? {
        return preferences.getString(DefaultAudio, null)
    }

    fun getDefaultAudioRoles(): Set<TrackRole> {
        return rolesFromMask(preferences.getInt(DefaultAudioRoles, 0))
    }

    /**
     * Returns the last chosen subtitle track.
     */
    fun getDefaultSubtitle(): String? {
        return preferences.getString(DefaultSubtitle, null)
    }

    fun getDefaultSubtitleRoles(): Set<TrackRole> {
        return rolesFromMask(preferences.getInt(DefaultSubtitleRoles, 0))
    }

    /**
     * Set captions enabled setting.
     */
    fun saveCaptionsEnabled(enabled: Boolean, subtitle: String? = "") {
        if (enabled) {
            // apply() writes to disk asynchronously, but reads through this preferences object see
            // the new values at once.
            preferences.edit()
                .putBoolean(KeyCaptionsEnabled, true)
                .putString(DefaultSubtitle, subtitle)
                .apply()
        } else {
            // Removing the subtitle means a later apply with captions off clears the text
            // selection instead of reselecting the old language.
            preferences.edit()
                .putBoolean(KeyCaptionsEnabled, false)
                .remove(DefaultSubtitle)
                .apply()
        }
        // Emitting this instance's hashCode lets getSettingsUpdatedObservable drop its own change
        // while other instances react.
        settingsChanges.onNext(hashCode())
    }

    fun getSettingsUpdatedObservable() = settingsChanges.filter { it != hashCode() }.map { Unit }

    companion object {
        /*
        * Shared by all instances; each instance ignores the changes it made itself.
        * */
        private val settingsChanges = PublishSubject.create<Int>()

        private const val KeyCaptionsEnabled = "KeyCaptionsEnabled"

        /**
         * Holds the language of the last selected (text) subtitle.
         */
        private const val DefaultSubtitle = "DefaultSubtitle"
        /**
         * Holds the language of the last selected audio.
         */
        private const val DefaultAudio = "DefaultAudio"
        private const val DefaultAudioRoles = "DefaultAudioRoles"

        private const val DefaultSubtitleRoles = "DefaultSubtitleRoles"
    }
}
