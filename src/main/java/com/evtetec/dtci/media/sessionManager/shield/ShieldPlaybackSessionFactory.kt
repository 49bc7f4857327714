/*
 * Requests a stream from the Shield service and turns the response into a PlaybackSession.
 * createPlaybackSession builds request parameters from the API key, optional token fields and
 * advertising info. It then requests the stream by asset id and maps the response. Any error from
 * the request or the mapping is emitted as a MediaException. The mapping chooses DASH with
 * Widevine for the DASH_WIDEVINE stream type and HLS with no DRM otherwise, and it chooses
 * heartbeat ads only when adsEnabled is true.
 */
package com.evtetec.dtci.media.sessionManager.shield

import ads.AdConfig
import com.evtetec.dtci.media.player.ads.AdConfigType
import com.evtetec.media.playbacksession.PlaybackSessionFactory
import com.evtetec.dtci.media.sessionManager.advertisingInfo.AdvertisingInfo
import com.evtetec.dtci.media.sessionManager.model.AuthToken
import com.evtetec.media.playbacksession.model.ContentType
import com.evtetec.media.playbacksession.model.DrmKeySystem
import com.evtetec.dtci.media.sessionManager.model.MediaData
import app.playback.PlaybackSession
import com.evtetec.dtci.media.sessionManager.model.StreamConfig
import com.evtetec.dtci.media.sessionManager.shield.error.ShieldErrorMapper
import com.evtetec.dtci.media.sessionManager.shield.service.ShieldService
import com.evtetec.media.playbacksession.shield.service.model.ShieldResponse
import com.evtetec.media.playbacksession.shield.service.model.ShieldStreamType
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.error.Reason
import io.reactivex.Single
import io.reactivex.functions.Function
import java.net.URL

/**
 * Creates a playback session from interpreting a response from the Shield Service
 */
class ShieldPlaybackSessionFactory(
    private val shieldService: ShieldService,
    private val apiKeyProvider: () -> String
) : PlaybackSessionFactory {

    /**
     * Creates a factory that always supplies the given API key.
     */
    constructor(shieldService: ShieldService, apiKey: String)
            : this(shieldService, { apiKey } )

    override fun createPlaybackSession(
        mediaData: MediaData,
        advertisingInfo: AdvertisingInfo,
        token: AuthToken?
    ): Single<PlaybackSession> {
        val requestParams = buildRequestParams(token, advertisingInfo)

        // The map step is placed before onErrorResumeNext, so exceptions thrown while mapping,
        // such as a missing URL, also pass through fallbackOnError.
        return mapShieldResponse(
            shieldService.requestShieldStream(mediaData.assetId, requestParams)
        ).onErrorResumeNext(Function { error: Throwable ->
            fallbackOnError(error)
        })
    }

    /**
     * Construct a key value set to be formatted as request params
     */
    private fun buildRequestParams(
        token: AuthToken?,
        advertisingInfo: AdvertisingInfo
    ): Map<String, Any> {
        val requestParams = mutableMapOf<String, Any>()
        // The provider is called on every request, so a changed key takes effect for the next
        // session.
        requestParams.putIfNotNull(ApiKeyKey, apiKeyProvider())

        token?.let {
            requestParams.putIfNotNull(TokenKey, it.token)
            requestParams.putIfNotNull(TokenTypeKey, it.tokenType)
            requestParams.putIfNotNull(AdobeResourceKey, it.adobeResource)
            // drmSupport is sent only when a token is present, so requests without a token do not
            // advertise Widevine support.
            requestParams.putIfNotNull(DrmSupportKey, DashWidevineDrmSupportValue)
        }

        // The advertising entries are added last, so any key from toMap that matches a key set
        // above overwrites it.
        requestParams.putAll(advertisingInfo.toMap())
        return requestParams
    }

    private fun mapShieldResponse(responseObservable: Single<ShieldResponse>)
            : Single<PlaybackSession> {
        return responseObservable.map { toPlaybackSession(it) }
    }

    /**
     * Translate a shield stream response into a playback session model
     *
     * @param response given shield service response to map from
     * @return translated playback session
     */
    private fun toPlaybackSession(
        response: ShieldResponse
    ): PlaybackSession {
        // A null URL throws inside map, and the stream then fails with a MediaException carrying
        // error code "TBD" and reason UNEXPECTED_ERROR.
        val sessionUrl =
            response.url ?: throw createMediaException(
                "No Stream URL was returned",
                errorCode = "TBD"
            )

        // If streamInfo is null, the stream type is null, which gives HLS with no key system and a
        // null license URL.
        val streamType = response.streamInfo?.streamType

        // If the URL string is malformed, URL throws, and that error goes through
        // ShieldErrorMapper rather than passing through unchanged.
        return PlaybackSession(
            URL(sessionUrl),
            StreamConfig(
                toContentType(streamType),
                if (streamType == ShieldStreamType.DASH_WIDEVINE) DrmKeySystem.WIDEVINE else null,
                response.streamInfo?.licenseUrl
            ),
            if (response.adsEnabled == true) AdConfig(AdConfigType.ESPN_HEARTBEATS) else AdConfig(
                AdConfigType.NONE
            )
        )
    }

    private fun fallbackOnError(error: Throwable): Single<PlaybackSession> {
        return Single.error(toMediaException(error))
    }

    private fun toMediaException(
        error: Throwable
    ): MediaException {
        // A MediaException is returned as it is, so the one created in toPlaybackSession keeps its
        // code; any other error is mapped by ShieldErrorMapper.
        return if (error is MediaException) {
            error as MediaException
        } else {
            ShieldErrorMapper.mapError(error, true)
        }
    }

    private fun MutableMap<String, Any>.putIfNotNull(key: String, value: Any?) {
        // Null values are skipped because the map holds only non-null values.
        val v = value ?: return
        put(key, v)
    }

    /**
     * Every exception built here shares the same two fixed identifier strings; only the reason,
     * code, message and cause differ.
     */
    @Suppress("LongParameterList")
    private fun createMediaException(
        message: String,
        cause: Throwable? = null,
        reason: Reason = Reason.UNEXPECTED_ERROR,
        errorCode: String = DefaultErrorCode
    ): MediaException =
        MediaException(reason, "PS", "SHD", errorCode, message, cause)

    /**
     * A null stream type, or any type other than DASH_WIDEVINE, falls back to HLS.
     */
    private fun toContentType(streamType: ShieldStreamType?) =
        if (streamType == ShieldStreamType.DASH_WIDEVINE) ContentType.DASH else ContentType.HLS

    private companion object {
        const val ApiKeyKey = "apikey"
        const val TokenKey = "token"
        const val TokenTypeKey = "tokenType"
        const val AdobeResourceKey = "adobeResource"
        const val DrmSupportKey = "drmSupport"
        const val DashWidevineDrmSupportValue = "DASH_WIDEVINE"
        const val DefaultErrorCode = "000"
    }
}
