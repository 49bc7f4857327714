/*
 * Builds playback sessions by sending the media source URL and a flat parameter map to
 * ShieldService, then mapping the Shield response to a PlaybackSession. The request map holds the
 * API key, optional token fields and the ad parameters from buildSessionParams. The response's
 * stream URL, stream type and license URL form the playback config. The heartbeat flag, the live
 * stream type and the URL choose the ad config. Any failure that is not already a MediaException
 * is turned into a Shield exception.
 */
package com.evtetec.media.playbacksession.shield

import ads.AdAssetType
import ads.AdConfig
import app.advertising.AdvertisingInfo
import app.playback.MediaData
import app.playback.PlaybackConfig
import app.playback.PlaybackSession
import app.playback.Token
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.error.Reason
import com.evtetec.media.playbacksession.PlaybackSessionFactory
import com.evtetec.media.playbacksession.advertisingInfo.AdvertisingInfoUtil.toInt
import com.evtetec.media.playbacksession.model.ContentType
import com.evtetec.media.playbacksession.model.DrmKeySystem
import com.evtetec.media.playbacksession.model.StreamType
import com.evtetec.media.playbacksession.shield.error.toShieldException
import com.evtetec.media.playbacksession.shield.service.model.ShieldResponse
import com.evtetec.media.playbacksession.shield.service.model.ShieldStreamType
import io.reactivex.Single
import java.net.URL
import playback.shield.ShieldService
import utils.filterNotNullValues

class ShieldPlaybackSessionFactory(
    private val shieldService: ShieldService,
    private val apiKeyProvider: () -> String
) : PlaybackSessionFactory {

    /**
     * Wraps a fixed key in a lambda that always returns it.
     */
    constructor(shieldService: ShieldService, apiKey: String) : this(shieldService, { apiKey })

    override fun createSession(
        mediaData: MediaData,
        advertisingInfo: AdvertisingInfo,
        token: Token?
    ): Single<PlaybackSession> =
        shieldService.requestShield(
            mediaData.sourceUrl,
            buildRequestParams(token, advertisingInfo)
        ).toPlaybackSession(mediaData.streamType)
            .onErrorResumeNext { Single.error(it.toMediaException()) }

    /**
     * Booleans become 1 or 0 through toInt, while null booleans stay null and are dropped at the
     * end. "ad.an" falls back to msid, and privacyKey is sent under two keys.
     */
    override fun buildSessionParams(
        advertisingInfo: AdvertisingInfo,
        isChromecast: Boolean
    ) = mutableMapOf<String, Any?>(
        "ad" to advertisingInfo.iu,
        "ad.is_lat" to advertisingInfo.isLat?.toInt(),
        "ad.idtype" to advertisingInfo.idType,
        "ad.rdid" to advertisingInfo.rdid,
        "ad.ppid" to advertisingInfo.ppid,
        "ad.description_url" to advertisingInfo.descriptionUrl,
        "ad.npa" to advertisingInfo.npa?.toInt(),
        "ad.msid" to advertisingInfo.msid,
        "ad.an" to (advertisingInfo.an ?: advertisingInfo.msid),
        "ad.vpa" to advertisingInfo.vpa,
        "ad.rdp" to advertisingInfo.rdp?.toInt(),
        "ad.url" to advertisingInfo.url,
        "ad.us_privacy" to advertisingInfo.privacyKey,
        "ad.cust_params.d_us_privacy" to advertisingInfo.privacyKey,
        "authp" to advertisingInfo.authenticationProvider,
        "bundleId" to advertisingInfo.bundleId,
        "devOS" to advertisingInfo.deviceOs,
        "devType" to advertisingInfo.deviceType,
        "fcap" to advertisingInfo.fcap,
        "isAutoplay" to advertisingInfo.isAutoPlay?.toInt(),
        "isMute" to advertisingInfo.isMute?.toInt(),
        "nlsnAppID" to advertisingInfo.nielsenAppId,
        "nlsnDevGrp" to advertisingInfo.nielsenDeviceGroup,
        "plt" to advertisingInfo.platform,
        "swid" to advertisingInfo.swid,
        "unid" to advertisingInfo.unid,
        "vps" to advertisingInfo.videoSizeString
    ).run {
        // "ad.paln" is left out entirely for Chromecast sessions.
        if (!isChromecast) {
            put("ad.paln", advertisingInfo.paln)
        }

        // Later putAll calls overwrite matching keys, so base wins over custom, and custom wins
        // over userInfo and the fixed keys.
        putAll(advertisingInfo.userInfo)
        putAll(advertisingInfo.custom)
        putAll(advertisingInfo.base)
        // The result is typed with non-null values, which the putAll into buildRequestParams' map
        // requires.
        filterNotNullValues()
    }

    private fun buildRequestParams(
        token: Token?,
        advertisingInfo: AdvertisingInfo
    ) = mutableMapOf<String, Any>().apply {
        // The provider is called on every request, so the key can differ between sessions.
        putIfNotNull("apikey", apiKeyProvider())

        token?.let {
            putIfNotNull("token", it.serializedToken)
            putIfNotNull("tokenType", it.type)
            putIfNotNull("adobeResource", it.resource)
            // drmSupport is sent only when a token exists.
            putIfNotNull("drmSupport", "DASH_WIDEVINE")
        }

        // This is merged last, so an ad parameter with the same name replaces an earlier key or
        // token field.
        putAll(buildSessionParams(advertisingInfo))
    }

    private fun <K : Any, T : Any?> MutableMap<K, T>.putIfNotNull(key: K, value: T?) {
        value?.let { put(key, it) }
    }

    /**
     * Any other value, including a null streamInfo, maps to HLS.
     */
    private fun ShieldStreamType?.toContentType() = when (this) {
        ShieldStreamType.DASH_WIDEVINE -> ContentType.DASH
        else -> ContentType.HLS
    }

    private fun Throwable.toMediaException() =
        if (this is MediaException) {
            // An existing MediaException, such as the missing-stream one, passes through
            // unchanged.
            this
        } else {
            // Every other error, including a MalformedURLException from URL(url), is reported as
            // if the internet were connected.
            toShieldException(internetConnected = true)
        }

    private fun Single<ShieldResponse>.toPlaybackSession(
        contentStreamType: StreamType
    ) = map { response ->
        val url = response.stream
        val streamType = response.streamInfo?.streamType

        // A null stream ends the Single with a MediaException whose code is "TBD".
        if (url == null) {
            throw createException(
                message = "No Stream URL was returned",
                errorCode = "TBD"
            )
        } else {
            PlaybackSession(
                playbackUrl = URL(url),
                playbackConfig = PlaybackConfig(
                    contentType = streamType.toContentType(),
                    keySystem = when (streamType) {
                        ShieldStreamType.DASH_WIDEVINE -> DrmKeySystem.WIDEVINE
                        else -> null
                    },
                    licenseUrl = response.streamInfo?.licenseAcquisitionUrl,
                ),
                adConfig = when {
                    // Heartbeats are checked first, so a LIVE uplynk URL with hasEspnId3Heartbeats
                    // true still gets EspnHeartbeats. A null flag counts as false.
                    response.hasEspnId3Heartbeats == true -> AdConfig(type = AdAssetType.EspnHeartbeats)
                    contentStreamType == StreamType.LIVE && url.contains("uplynk") -> AdConfig(type = AdAssetType.AssetInfo)
                    else -> AdConfig(type = AdAssetType.None)
                }
            )
        }
    }

    /**
     * Defaults to reason UNEXPECTED_ERROR and code "000", always tagged with component "PS" and
     * feature "SHD".
     */
    private fun createException(
        message: String,
        cause: Throwable? = null,
        reason: Reason = Reason.UNEXPECTED_ERROR,
        errorCode: String = "000"
    ) = MediaException(
        reason = reason,
        component = "PS",
        feature = "SHD",
        errorCode = errorCode,
        message = message,
        cause = cause
    )
}
