/*
 * Turns a media item's stream type, network affiliate and advertising maps into an AdvertisingInfo
 * with fcap fixed at "0", emitted at once through Single.just with no asynchronous work.
 */
package media.request

import app.advertising.AdvertisingInfo
import app.media.model.MediaItem
import com.evtetec.media.datasource.model.MediaItemStreamType
import io.reactivex.Single
import payload.AuthorizationPayload

class DefaultMediaItemRequester : MediaItemRequester {
    override fun createLiveRequest(
        mediaItem: MediaItem,
        authorizationPayload: AuthorizationPayload
    ): Single<AdvertisingInfo> {
        // Only LIVE yields "live"; every other stream type is sent as "vod".
        val type = if (mediaItem.streamType == MediaItemStreamType.LIVE) "live" else "vod"
        val bundleIdFromProvider = mediaItem.network?.affiliate
        val authProvider = authorizationPayload.authenticatedProvider
        // A missing advertisingInfo gives empty maps, so base and custom are never null.
        val userInfoMap = mediaItem.advertisingInfo?.base ?: emptyMap()
        val customMap = mediaItem.advertisingInfo?.custom ?: emptyMap()

        return Single.just(
            AdvertisingInfo(
                deviceType = type,
                bundleId = bundleIdFromProvider,
                fcap = "0",
                base = userInfoMap,
                custom = customMap
            )
        )
    }
}
