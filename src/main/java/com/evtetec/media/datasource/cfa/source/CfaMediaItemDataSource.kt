/*
 * Loads media for a request by choosing a CfaService call from params.type, then turns each
 * returned Media into a MediaItem using the private extension converters below. The list is
 * converted all at once: if one Media fails validation or parsing, the whole Single fails. Every
 * failure reaches the caller as a MediaException, because non-MediaException errors are wrapped in
 * onErrorResumeNext.
 */
package com.evtetec.media.datasource.cfa.source

import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.error.Reason
import com.evtetec.media.datasource.cfa.model.Media
import com.evtetec.media.datasource.cfa.model.MediaAdvertisingInfo
import com.evtetec.media.datasource.cfa.model.MediaCrop
import com.evtetec.media.datasource.cfa.model.MediaImage
import com.evtetec.media.datasource.cfa.model.MediaNetwork
import com.evtetec.media.datasource.cfa.model.MediaSchedule
import com.evtetec.media.datasource.cfa.model.MediaSource
import com.evtetec.media.datasource.cfa.model.TextTrack
import com.evtetec.media.datasource.model.MediaItemAuthenticationType
import com.evtetec.media.datasource.model.MediaItemEntityType
import com.evtetec.media.datasource.model.MediaItemNetworkType
import com.evtetec.media.datasource.model.MediaItemStreamType
import com.evtetec.media.datasource.model.MediaItemTrackingType
import com.evtetec.media.datasource.model.MediaItemType
import com.evtetec.media.datasource.source.MediaItemLoader
import com.evtetec.media.datasource.source.MediaItemParams
import io.reactivex.Single
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.media.errors.create as createMediaException
import app.media.model.Crop
import app.media.model.ImageSize
import app.media.model.MediaItem
import app.media.model.MediaItemAdvertisingInfo
import app.media.model.MediaItemImage
import app.media.model.MediaItemNetwork
import app.media.model.MediaItemSchedule
import app.media.model.MediaItemScheduleSlot
import app.media.model.MediaItemSource
import app.media.model.MediaItemSourceType
import app.media.model.MediaItemTextTrack
import app.media.model.SupportedMediaCommands
import itemview.ItemView

class CfaMediaItemDataSource(private val cfaService: CfaService) :
        MediaItemLoader {

    /**
     * The type match is case-sensitive. Any other value, including null, returns an error with
     * code "002" and never calls the service.
     */
    override fun requestMediaItems(params: MediaItemParams, url: URL?, mediaItemTracker: ItemView?): Single<List<MediaItem>> {
        val request = when(params.type) {
            "video" -> cfaService.requestVideo(params)
            "audio" -> cfaService.requestAudio(params)
            "podcast" -> cfaService.requestPodcast(params)
            else -> return Single.error(createMediaException(Reason.UNEXPECTED_ERROR, "Invalid MediaItemParams.type provided, " +
                    "provided ${params.type}. Unable to request MediaItem data.", "002"))
        }
        // A throwable raised inside map becomes an error signal. A MediaException from toMediaItem
        // passes through unchanged; anything else, such as a date or URL parse failure, is wrapped
        // with code "000".
        return request
                .map { it.map { media -> media.toMediaItem() } }
                .onErrorResumeNext { Single.error(it.toMediaException()) }

    }

    /**
     * Returns null when url is null, so toImage drops that crop. A missing width or height
     * defaults to 1; for example, width 640 with a null size height gives ImageSize(640, 1).
     */
    private fun MediaCrop.toCrop(): Crop? {
        return url?.let { url ->
            Crop(
                name,
                url,
                ImageSize(
                    width = size?.width ?: 1,
                    height = size?.height ?: 1
                )
            )
        }
    }

    /**
     * Strings that are null stay null. Text whose beginning does not match the pattern makes parse
     * throw, which fails the whole request.
     */
    private fun String?.toDate(): Date? {
        // The formatter is built on each call, so no instance is shared across threads. The
        // pattern needs milliseconds and a numeric zone offset such as +0100.
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
        return this?.let { formatter.parse(this) }
    }

    /**
     * The original throwable is passed along, and its message may be null.
     */
    private fun Throwable.toMediaException(): MediaException {
        return this as? MediaException ?: createMediaException(Reason.UNEXPECTED_ERROR, message, "000", this)
    }

    /**
     * Throws a MediaException with code "2000" unless id and title are non-empty and the source is
     * present with valid set to true. Those checks also let id, title and source be used as
     * non-null below.
     */
    private fun Media.toMediaItem(): MediaItem {
        if (!id.isNullOrEmpty() && !title.isNullOrEmpty() && source?.valid == true) {
            // Matching ignores case. Any other value gives ON_DEMAND with Basic commands.
            val isLive = streamType.equals("live", true)
            // Language defaults to "en". Any entityType other than "shortform" becomes LONG_FORM.
            // Text tracks missing a field are dropped, but all images are kept. If two tracking
            // keys parse to the same type, mapKeys keeps the later entry's value.
            return MediaItem(
                id = id,
                title = title,
                description = description,
                duration = duration,
                language = language ?: "en",
                source = source.toSource(),
                type = type.toMediaItemType(),
                entityType = if (entityType.equals("shortform", true))
                    MediaItemEntityType.SHORT_FORM else MediaItemEntityType.LONG_FORM,
                streamType = if (isLive) MediaItemStreamType.LIVE else MediaItemStreamType.ON_DEMAND,
                authenticationTypes = authenticationTypes.map { MediaItemAuthenticationType.parse(it) },
                supportedMediaCommands = if (isLive) SupportedMediaCommands.Full else SupportedMediaCommands.Basic,
                images = images.map { it.toImage() },
                textTracks = textTracks.mapNotNull { it.toTextTrack() },
                tracking = tracking.mapKeys { MediaItemTrackingType.parse(it.key) },
                advertisingInfo = advertisingInfo?.toAdvertisingInfo(),
                network = network?.toNetwork(),
                schedule = schedule?.toSchedule()
            )
        } else {
            throw createMediaException(Reason.INVALID_MEDIA, "Media doesn't contain correct information, unable to " +
                    "convert to MediaItem", "2000")
        }
    }

    /**
     * Null base or custom maps become empty maps.
     */
    private fun MediaAdvertisingInfo.toAdvertisingInfo(): MediaItemAdvertisingInfo =
            MediaItemAdvertisingInfo(
                    base = base ?: mapOf(),
                    custom = custom ?: mapOf()
            )

    /**
     * Null crops stay null, and crops without a URL are removed.
     */
    private fun MediaImage.toImage(): MediaItemImage =
            MediaItemImage(
                    name = name,
                    crops = crops?.mapNotNull { it.toCrop() }
            )

    /**
     * Only "linear", in any case, gives LINEAR; every other value gives EVENT.
     */
    private fun MediaNetwork.toNetwork(): MediaItemNetwork =
            MediaItemNetwork(
                id = id,
                type = if (type.equals("linear", true))
                    MediaItemNetworkType.LINEAR else MediaItemNetworkType.EVENT,
                name = name
            )

    /**
     * Both slots are always built, so a null current or next yields a slot whose fields are all
     * null. A null start or end skips date parsing.
     */
    private fun MediaSchedule.toSchedule(): MediaItemSchedule =
            MediaItemSchedule(
                    current = MediaItemScheduleSlot(
                            id = current?.id,
                            start = current?.start?.toDate(),
                            end = current?.end?.toDate()
                    ),
                    next = MediaItemScheduleSlot(
                            id = next?.id,
                            start = next?.start?.toDate(),
                            end = next?.end?.toDate()
                    )
            )

    /**
     * URL throws for a malformed string, and that exception fails the whole request.
     */
    private fun MediaSource.toSource(): MediaItemSource =
            MediaItemSource(
                    url = URL(url),
                    type = MediaItemSourceType.fromValue(type)
            )

    /**
     * Returns null if any of the four fields is null or empty; otherwise the checks smart-cast
     * them to non-null.
     */
    private fun TextTrack.toTextTrack(): MediaItemTextTrack? {
        return if (name.isNullOrEmpty() || language.isNullOrEmpty() ||
            source.isNullOrEmpty() || contentType.isNullOrEmpty()) {
            null
        } else {
            MediaItemTextTrack(
                name = name,
                language = language,
                source = source,
                contentType = contentType
            )
        }
    }

    /**
     * "audio" or "podcast", in any case, gives AUDIO. Null or any other value falls back to VIDEO.
     */
    private fun String?.toMediaItemType(): MediaItemType = when {
        equals("audio", true) || equals("podcast", true) -> MediaItemType.AUDIO
        else -> MediaItemType.VIDEO
    }
}
