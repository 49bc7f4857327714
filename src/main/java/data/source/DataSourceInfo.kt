/*
 * Immutable media asset description; its property map, external subtitle and ad tag may each be
 * null.
 */
package data.source

import com.evtetec.media.walkman.Walkman

data class DataSourceInfo(
    val assetPath: String,
    val mediaType: Walkman.MediaType,
    val propertyMap: Map<Any, Any>?,
    val externalSubtitle: ExternalSubtitleDataSourceInfo?,
    val id: String,
    val adTag: String?
)
