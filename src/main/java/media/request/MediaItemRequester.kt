/*
 * Contract for turning a media item and authorization payload into advertising info delivered as a
 * Single.
 */
package media.request

import app.advertising.AdvertisingInfo
import app.media.model.MediaItem
import io.reactivex.Single
import payload.AuthorizationPayload

interface MediaItemRequester {
    fun createLiveRequest(mediaItem: MediaItem, authorizationPayload: AuthorizationPayload): Single<AdvertisingInfo>
}
