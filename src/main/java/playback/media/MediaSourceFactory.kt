/*
 * Builds playback sessions without any network step: the content type is inferred from the source
 * URL path and the session is returned at once in a Single. Ads are configured as AdAssetType.None
 * for every session.
 */
package playback.media

import app.advertising.AdvertisingInfo
import app.playback.MediaData
import app.playback.PlaybackConfig
import app.playback.PlaybackSession
import app.playback.Token
import ads.AdAssetType
import ads.AdConfig

import com.evtetec.media.playbacksession.PlaybackSessionFactory
import com.evtetec.media.playbacksession.model.ContentType

import io.reactivex.Single

class MediaSourceFactory : PlaybackSessionFactory {

    /**
     * Matching is by suffix and case-sensitive: "/v/index.m3u8" gives HLS, "/v/manifest/mpd" gives
     * DASH, and "/v/INDEX.M3U8" gives NONE.
     */
    private fun resolveContentType(path: String): ContentType = when {
        path.endsWith(".m3u8") || path.endsWith("/m3u8") -> ContentType.HLS
        path.endsWith(".mpd") || path.endsWith("/mpd") -> ContentType.DASH
        else -> ContentType.NONE
    }

    override fun createSession(
        mediaData: MediaData,
        advertisingInfo: AdvertisingInfo,
        token: Token?
    ): Single<PlaybackSession> {
        val hackyResolve = resolveContentType(
            mediaData.sourceUrl.path
        )
        // Single.just wraps a session that is already built, so subscribing repeats no work and
        // cannot fail here.
        return Single.just(
            PlaybackSession(
                mediaData.sourceUrl,
                playbackConfig = PlaybackConfig(
                    contentType = hackyResolve
                ),
                adConfig = AdConfig(
                    type = AdAssetType.None
                )
            )
        )
    }

    override fun buildSessionParams(
        advertisingInfo: AdvertisingInfo,
        isChromecast: Boolean
    ): Map<String, Any> {
        return emptyMap()
    }
}
