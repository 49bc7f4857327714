package app.media.model

import com.evtetec.media.datasource.model.MediaItemNetworkType

/**
 * Media network source
 */
data class MediaItemNetwork(
    val id: String?,
    val type: MediaItemNetworkType?,
    val name: String?,
    val resourceId: String? = id,
    val affiliate: String? = null
)
