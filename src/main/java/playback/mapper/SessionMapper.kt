/*
 * Builds player event objects from media items, authorization payloads, playback sessions and
 * media exceptions, and stamps each one with the caller's signpostId. Functions that take nullable
 * inputs put "", an empty list or 0 in place of missing media fields, but leave missing
 * authorization and session fields null. Extension functions on non-null receivers read fields
 * directly. Authentication types become short provider names through toAuthProviderName, and token
 * data is read from the payload's userInfo map by key. Every function is a pure mapping with no
 * shared state.
 */
package playback.mapper

import app.feed.source.AuthProvider
import app.feed.source.CachedPanelProvider
import app.feed.source.DefaultPanelProvider
import app.feed.source.EmptyPanelProvider
import app.feed.source.LocalPanelProvider
import app.feed.source.RemotePanelProvider
import app.media.model.MediaItem
import app.playback.PlaybackSession
import com.evtetec.media.common.error.MediaException
import payload.AuthorizationPayload
import player.events.AuthorizationDetails
import player.events.MediaItemSummary
import player.events.PlayerCreatePlayerSessionEvent
import player.events.PlayerCreatedEvent
import player.events.PlayerCreationErrorEvent
import player.events.PlayerMediaDataFetchedEvent
import player.events.PlayerSessionCreatedEvent

// ---- Player session creation (maps MediaItem + AuthorizationPayload) ----
fun toMediaItemLoadEvent(
    mediaItem: MediaItem?,
    authorizationPayload: AuthorizationPayload?,
    signpostId: String
): PlayerCreatePlayerSessionEvent {
    // --- Map from MediaItem (empty defaults where null) ---
    val identifier = mediaItem?.id ?: ""
    val title = mediaItem?.title ?: ""
    // Each authentication type is rendered with toString; a null item or list gives an empty list,
    // never null.
    val authNs = mediaItem?.authenticationTypes?.map { it.toString() } ?: emptyList()
    val sourceType = mediaItem?.source?.type?.toString() ?: ""
    val sourceUrl = mediaItem?.source?.url?.toString() ?: ""
    val streamType = mediaItem?.streamType?.toString() ?: ""
    // A missing media item gives a duration of 0, which looks the same as a real zero-length item.
    val duration = mediaItem?.duration ?: 0

    // --- Map from AuthorizationPayload (conditional where null) ---
    val authnProvider = authorizationPayload?.authenticationType.toAuthProviderName()

    // These authentication fields stay null when the payload is null, unlike the media fields
    // above.
    val authenticatedProvider =
        authorizationPayload?.authenticatedProvider

    // authenticatedIdentity (String)
    val authenticatedIdentity = authorizationPayload?.authenticatedIdentity

    // If userInfo holds a resource value that is not a String, the mrss fallback below is skipped
    // and resource ends up null.
    val userInfo = authorizationPayload?.userInfo

    // The safe cast gives null when the key is absent or its value is not a String; for example, a
    // numeric token becomes null and does not throw.
    val token: String? = userInfo?.get("token") as? String
    val type: String? = userInfo?.get("tokenType") as? String
    // resource falls back to the media item's mrss when the user info has none
    val resource: String? = (userInfo?.get("resource") ?: mediaItem?.mrss) as? String

    // The media fields are always non-null here, while every authorization field may be null.
    return PlayerCreatePlayerSessionEvent(
        signpostId = signpostId,
        id = identifier,
        title = title,
        authenticationTypes = authNs,
        sourceType = sourceType,
        sourceUrl = sourceUrl,
        streamType = streamType,
        duration = duration,
        authenticationType = authnProvider,
        authenticatedProvider = authenticatedProvider,
        authenticatedIdentity = authenticatedIdentity,
        tokenType = type,
        token = token,
        resource = resource
    )
}

// ---- Player created (maps MediaItem + AuthorizationPayload + PlaybackSession + isChromecast) ----
fun toChromecastLoadEvent(
    mediaItem: MediaItem?,
    authorizationPayload: AuthorizationPayload?,
    playbackSession: PlaybackSession?,
    isChromecast: Boolean,
    signpostId: String
): PlayerCreatedEvent {

    // --- Map from MediaItem (reuse same conditional logic) ---
    val identifier = mediaItem?.id ?: ""
    val title = mediaItem?.title ?: ""
    val authNs = mediaItem?.authenticationTypes?.map { it.toString() } ?: emptyList()
    val sourceType = mediaItem?.source?.type?.toString() ?: ""
    val sourceUrl = mediaItem?.source?.url?.toString() ?: ""
    val streamType = mediaItem?.streamType?.toString() ?: ""
    // The media and authorization mapping repeats toMediaItemLoadEvent line for line, so a change
    // made in one function does not reach the other.
    val duration = mediaItem?.duration ?: 0


    // --- Map from AuthorizationPayload (conditional where null) ---
    val authnProvider = authorizationPayload?.authenticationType.toAuthProviderName()

    val authenticatedProvider =
        authorizationPayload?.authenticatedProvider

    // authenticatedIdentity (String)
    val authenticatedIdentity = authorizationPayload?.authenticatedIdentity

    val userInfo = authorizationPayload?.userInfo

    val token: String? = userInfo?.get("token") as? String
    val type: String? = userInfo?.get("tokenType") as? String
    // resource falls back to the media item's mrss when the user info has none
    val resource: String? = (userInfo?.get("resource") ?: mediaItem?.mrss) as? String

    // --- Map from PlaybackSession ---
    val playbackUrl = playbackSession?.playbackUrl?.toString()
    // This takes the name of the config's contentType; a null session or config gives null.
    val drmType = playbackSession?.playbackConfig?.contentType?.name
    // keySystem may itself be null and is passed on as null, whereas toPlaybackSessionInfo
    // replaces it with "".
    val keySystem =
        playbackSession?.playbackConfig?.keySystem?.name

    // isChromecast is passed through unchanged; the session fields are added to the same media and
    // auth fields as the load event.
    return PlayerCreatedEvent(
        signpostId = signpostId,
        id = identifier,
        title = title,
        authenticationTypes = authNs,
        sourceType = sourceType,
        sourceUrl = sourceUrl,
        isChromecast = isChromecast,
        playbackUrl = playbackUrl,
        contentType = drmType,
        keySystem = keySystem,
        streamType = streamType,
        duration = duration,
        authenticationType = authnProvider,
        authenticatedProvider = authenticatedProvider,
        authenticatedIdentity = authenticatedIdentity,
        token = token,
        resource = resource,
        tokenType = type
    )
}

/**
 * Matches the provider objects by equality; for example, CachedPanelProvider gives "mvpd". A null
 * receiver or any other provider falls to "".
 */
private fun AuthProvider?.toAuthProviderName(): String {
    return when (this) {
        EmptyPanelProvider -> "direct"
        LocalPanelProvider -> "none"
        CachedPanelProvider -> "mvpd"
        RemotePanelProvider -> "isp"
        DefaultPanelProvider -> "open"
        else -> ""
    }
}

fun AuthorizationPayload.toAuthorizationDetails(
    signpostId: String
): AuthorizationDetails {
    // The receiver is non-null, but a null authenticationType still maps to "".
    val authnProvider = this.authenticationType.toAuthProviderName()
    val authenticatedProvider = this.authenticatedProvider
    val authenticatedIdentity = this.authenticatedIdentity
    val userInfo = this.userInfo

    val token: String? = userInfo?.get("token") as? String
    val type: String? = userInfo?.get("tokenType") as? String
    // With no media item here, resource has no mrss fallback and is null when userInfo lacks a
    // String value.
    val resource: String? = userInfo?.get("resource") as? String

    return AuthorizationDetails(
        signpostId = signpostId,
        authenticationType = authnProvider,
        authenticatedProvider = authenticatedProvider,
        authenticatedIdentity = authenticatedIdentity,
        token = token,
        tokenType = type,
        resource = resource
    )
}

/**
 * Produces the media-only subset of the load event, using the same empty defaults for a null item.
 */
fun toMediaItemSummary(
    mediaItem: MediaItem?,
    signpostId: String
): MediaItemSummary {

    val identifier = mediaItem?.id ?: ""
    val title = mediaItem?.title ?: ""
    val authNs = mediaItem?.authenticationTypes?.map { it.toString() } ?: emptyList()
    val sourceType = mediaItem?.source?.type?.toString() ?: ""
    val sourceUrl = mediaItem?.source?.url?.toString() ?: ""
    val streamType = mediaItem?.streamType?.toString() ?: ""
    val duration = mediaItem?.duration ?: 0

    return MediaItemSummary(
        signpostId = signpostId,
        id = identifier,
        title = title,
        authenticationTypes = authNs,
        sourceType = sourceType,
        sourceUrl = sourceUrl,
        duration = duration,
        streamType = streamType
    )
}

/**
 * errorCode is filled from the reason's title. cause falls back to this exception
 * itself, so it is never null.
 */
fun MediaException.toExceptionInfo(
    signpostId: String
): PlayerCreationErrorEvent {

    // message may be null; errorCode depends on reason having a title.
    return PlayerCreationErrorEvent(
        signpostId = signpostId,
        errorCode = reason.title,
        message = this.message,
        throwable = this.cause ?: this
    )
}

fun MediaItem.toMediaItemDetails(
    signpostId: String
): PlayerMediaDataFetchedEvent {

    val identifier = id
    val title = title
    // Because the receiver is non-null, no defaults apply here; nullability follows MediaItem's
    // own field types.
    val authNs = authenticationTypes.map { it.toString() }
    val sourceType = source.type.toString()
    val sourceUrl = source.url.toString()
    // Inside its own initializer the local name is not yet in scope, so streamType here reads the
    // item's property.
    val streamType = streamType.toString()
    val duration = duration

    return PlayerMediaDataFetchedEvent(
        signpostId = signpostId,
        id = identifier,
        title = title,
        authenticationTypes = authNs,
        sourceType = sourceType,
        sourceUrl = sourceUrl,
        streamType = streamType,
        duration = duration
    )
}

fun PlaybackSession.toPlaybackSessionInfo(
    signpostId: String
): PlayerSessionCreatedEvent {
    // This is the text form of the session's playback URL, with no null fallback because the
    // receiver is non-null.
    val playbackUrl = playbackUrl.toString()
    val drmType = playbackConfig.contentType.name
    // A missing key system becomes "", so this event never carries a null keySystem.
    val keySystem =
        playbackConfig.keySystem?.name ?: ""

    return PlayerSessionCreatedEvent(
        signpostId = signpostId,
        playbackUrl = playbackUrl,
        contentType = drmType,
        keySystem = keySystem
    )
}
