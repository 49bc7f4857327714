/*
 * Describes one playable media item as an immutable value. Only id, title, duration and source
 * must be given, and every other property has a default.
 */
package app.media.model

import com.evtetec.media.datasource.model.MediaItemAuthenticationType
import com.evtetec.media.datasource.model.MediaItemEntityType
import com.evtetec.media.datasource.model.MediaItemStreamType
import com.evtetec.media.datasource.model.MediaItemTrackingType
import com.evtetec.media.datasource.model.MediaItemType

/**
 * By default the item is an on-demand English video with basic commands and requiresLbs false. It
 * has no images, tracks, tracking, rating, location, advertising or schedule. Being a data class,
 * copy() can change single fields, and equality compares every property.
 */
data class MediaItem constructor(
    val id: String,
    val title: String,
    val duration: Int,
    val language: String = "en",
    val source: MediaItemSource,
    val type: MediaItemType = MediaItemType.VIDEO,
    val entityType: MediaItemEntityType? = null,
    val streamType: MediaItemStreamType = MediaItemStreamType.ON_DEMAND,
    val authenticationTypes: List<MediaItemAuthenticationType> = emptyList(),
    val description: String? = null,
    val seekInSeconds: Int? = null,
    val supportedMediaCommands: SupportedMediaCommands = SupportedMediaCommands.Basic,
    val mrss: String? = null,
    val network: MediaItemNetwork? = null,
    val images: List<MediaItemImage> = emptyList(),
    val textTracks: List<MediaItemTextTrack> = emptyList(),
    val tracking: Map<MediaItemTrackingType, Map<String, Any>> = emptyMap(),
    val references: Map<Any, String> = emptyMap(),
    val rating: MediaItemRating? = null,
    val cues: List<Any> = emptyList(),
    val location: MediaItemLocation? = null,
    val requiresLbs: Boolean = false,
    val advertisingInfo: MediaItemAdvertisingInfo? = null,
    val schedule: MediaItemSchedule? = null
)
