/*
 * Builds the player setup for a media item from its playback session. The manifest URL, stream
 * format, first subtitle, custom data and ad tag go into a DataSourceInfo, and the supported
 * commands select a control configuration. buildCustomData gathers extra properties for metadata
 * markers and Widevine DRM, and returns null when none apply. Separate helpers map items to
 * analytics session data and content types to Walkman formats.
 */
package player.mapping

import ads.AdAssetType
import app.media.model.MediaItem
import app.media.model.MediaItemTextTrack
import app.media.model.SupportedMediaCommands
import app.player3.PlayerConfigurationInfo
import app.playback.PlaybackSession
import com.evtetec.dtci.media.player.model.ControlConfiguration
import com.evtetec.media.playbacksession.model.ContentType
import com.evtetec.media.playbacksession.model.DrmKeySystem
import com.evtetec.media.walkman.Walkman
import data.source.DataSourceInfo
import data.source.ExternalSubtitleDataSourceInfo
import media.TrackDisplayName
import media.analytics.MediaSession

// Maps the playback content type to Walkman's media type.
fun ContentType.toWalkmanMediaType(): Walkman.MediaType {
    // Exhaustive over ContentType; NONE falls back to progressive playback.
    return when(this) {
        ContentType.HLS -> Walkman.MediaType.HLS
        ContentType.DASH -> Walkman.MediaType.DASH
        ContentType.NONE -> Walkman.MediaType.PROGRESSIVE
    }
}

private fun PlaybackSession.buildCustomData(): Map<Any, Any>? {
    val customData = mutableMapOf<Any, Any>()

    if (adConfig.type == AdAssetType.DynamicManifestMarkers) {
        customData["MetadataType"] = "DynamicManifestMarkers"
    }

    val playbackUrl = playbackConfig.licenseUrl

    // DRM keys are added only when the license URL is non-null and non-blank and the key system is
    // Widevine; any other key system adds nothing.
    if (!playbackUrl.isNullOrBlank() && playbackConfig.keySystem == DrmKeySystem.WIDEVINE) {
        customData["DrmType"] = "widevine"
        customData["DrmLicenseURL"] = playbackUrl
    }

    // Returns null instead of an empty map, so propertyMap is null when neither the marker type
    // nor Widevine applies.
    return if (customData.isEmpty()) null else customData
}

fun MediaItem.toAnalyticsInfo(signpostId: String, isCasting: Boolean = false): MediaSession =
    MediaSession(
        signpostId = signpostId,
        title = title,
        id = id,
        duration = duration,
        streamType = streamType.name,
        contentType = type.name,
        assetId = schedule?.current?.id,
        isCasting = isCasting
    )

fun MediaItemTextTrack.toAdsConfig() = ExternalSubtitleDataSourceInfo(
    path = source,
    track = TrackDisplayName.TextTrack2(name, language, contentType)
)

/**
 * Package rich media content from MediaItem and PlaybackSession for player usage.
 */
fun MediaItem.toPlayerSetup(playbackSession: PlaybackSession): PlayerConfigurationInfo {
    val manifestUrl = playbackSession.playbackUrl.toString()
    val streamFormat = playbackSession.playbackConfig.contentType.toWalkmanMediaType()
    // Custom data carries both metadata and DRM data.
    val customData: Map<Any, Any>? = playbackSession.buildCustomData()

    // Only the first text track becomes the external subtitle; with no text tracks it is null.
    val externalSubtitle = textTracks.firstOrNull()?.toAdsConfig()
    val dataSourceConfig = DataSourceInfo(
        assetPath = manifestUrl,
        mediaType = streamFormat,
        propertyMap = customData,
        externalSubtitle = externalSubtitle,
        id = this.id,
        adTag = playbackSession.adConfig.adTag
    )
    // Full commands map to LINEAR; every other value maps to ALL.
    val playerConfig = if (supportedMediaCommands == SupportedMediaCommands.Full) {
        ControlConfiguration.LINEAR
    } else {
        ControlConfiguration.ALL
    }
    return PlayerConfigurationInfo(dataSourceConfig, playerConfig)
}
