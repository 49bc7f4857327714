package app.media.model

import com.evtetec.media.datasource.model.MediaItemSourceVariant
import java.net.URL

/**
 * @property [url] the media url for this source
 * @property [type] media source type
 * @property [variant] media source variant, if any
 */
data class MediaItemSource(
    val url: URL,
    val type: MediaItemSourceType,
    val variant: MediaItemSourceVariant? = null
)
