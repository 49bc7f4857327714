/*
 * Builds a readable label for an audio or text track from its language, name, MIME type and roles.
 * createDisplayName checks these in a fixed order. A missing language falls back to the name, and
 * the off track and forced text tracks get the off label. Otherwise the language is localised,
 * capitalised and wrapped as a caption or audio description.
 */
package media

import android.content.res.Resources
import com.evtetec.media.player.common.model.TrackRole
import java.util.Locale
import tracks.R

/**
 * An audio or text track for which a human-friendly display name can be created.
 */
sealed class TrackDisplayName(
    open val name: String?,
    open val language: String?,
    open val mimeType: String?,
    open val roles: Set<TrackRole>,
) {

    /**
     * @param regionPrimaryLanguage The language in which the name of the track's language is shown.  Defaults to english
     * @return Human-friendly display name for this track, based on the available information.
     */
    fun createDisplayName(resources: Resources, regionPrimaryLanguage: String? = null): String {
        val languageToUse = language

        // A null or empty language returns the raw name, or the unknown string when the name is
        // also null.
        if (languageToUse.isNullOrEmpty()) return name ?: resources.getString(R.string.track_unknown)

        // offTrack's language "Off" is non-empty, so it reaches this check, and any forced
        // TextTrack2 gets the off label whatever its language.
        if (this.isTextTrackOrForced(this)) return resources.getString(R.string.track_off)

        var displayName =
            Locale.forLanguageTag(languageToUse).getDisplayLanguage(Locale(regionPrimaryLanguage ?: "en"))

        if (displayName.isNotEmpty()) {
            // Uppercases only the first character, so "anglais" (tag "en" shown in French) becomes
            // "Anglais".
            displayName = displayName[0].toString().uppercase() + displayName.substring(1)
        }

        // Caption roles or a cea MIME type take precedence over descriptive, so a track with both
        // gets only the caption wrapper.
        if (isCaptionLike()) {
            displayName = resources.getString(R.string.track_caption, displayName)
        } else if (isDescriptive()) {
            displayName = resources.getString(R.string.track_audio_description, displayName)
        }

        return displayName
    }

    private fun isTextTrackOrForced(track: TrackDisplayName): Boolean =
        track == offTrack || (track as? TextTrack2)?.forced == true

    private fun isCaptionLike(): Boolean =
        roles.contains(TrackRole.CAPTION) ||
                roles.contains(TrackRole.TRANSCRIBES_DIALOG) ||
                mimeType?.startsWith("cea") == true

    private fun isDescriptive(): Boolean =
        roles.contains(TrackRole.DESCRIBES_VIDEO)

    companion object {
        // Data class equality means any TextTrack2 with these same field values counts as the off
        // track.
        val offTrack = TextTrack2(name = "", language = "Off", mimeType = "")
    }

    data class AudioTrack(
        override val name: String? = null,
        override val language: String? = null,
        override val mimeType: String? = null,
        override val roles: Set<TrackRole> = emptySet()
    ) : TrackDisplayName(
        name = name,
        language = language,
        mimeType = mimeType,
        roles = roles
    )

    data class TextTrack2(
        override val name: String? = null,
        override val language: String? = null,
        override val mimeType: String? = null,
        override val roles: Set<TrackRole> = emptySet(),
        val forced: Boolean = false
    ) : TrackDisplayName(
        name = name,
        language = language,
        mimeType = mimeType,
        roles = roles
    )
}
