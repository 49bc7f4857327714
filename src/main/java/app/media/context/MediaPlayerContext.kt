/*
 * Holds an immutable snapshot of playback settings, such as start type, orientation, mute and
 * picture-in-picture state, and changes are made by copying rather than mutating.
 */
package app.media.context

import com.evtetec.dtci.cuento.telx.media.StartTypes

/**
 * mediaPageViewType and disabledKits have defaults, so callers such as MediaPlayerContextHolder
 * can leave them out, and disabledKits is null unless given.
 */
data class MediaPlayerContext(
    val bingeCount: Int,
    val orientation: String,
    val savedListContent: Boolean,
    val isMuted: Boolean,
    val pathAuth: Boolean,
    val mvpd: String,
    val startType: StartTypes,
    val playerName: String,
    val playerVersion: String,
    val origin: String,
    val adobePlayerName: String,
    val authorized: Boolean,
    val player: String,
    val videoResolution: String,
    val isPictureInPictureMode: Boolean,
    val isLiveVideo: Boolean,
    val mediaPageViewType: String = "none",
    val disabledKits: DisabledKits? = null
) {
    /**
     * Lists every constructor property in declaration order, in the same format a data class
     * generates. A new property must be added here by hand or it will not appear in the string.
     */
    override fun toString() = "MediaPlayerContext(" +
        "bingeCount=$bingeCount, " +
        "orientation=$orientation, " +
        "savedListContent=$savedListContent, " +
        "isMuted=$isMuted, " +
        "pathAuth=$pathAuth, " +
        "mvpd=$mvpd, " +
        "startType=$startType, " +
        "playerName=$playerName, " +
        "playerVersion=$playerVersion, " +
        "origin=$origin, " +
        "adobePlayerName=$adobePlayerName, " +
        "authorized=$authorized, " +
        "player=$player, " +
        "videoResolution=$videoResolution, " +
        "isPictureInPictureMode=$isPictureInPictureMode, " +
        "isLiveVideo=$isLiveVideo, " +
        "mediaPageViewType=$mediaPageViewType, " +
        "disabledKits=$disabledKits" +
        ")"
}
