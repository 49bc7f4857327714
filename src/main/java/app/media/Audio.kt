/*
 * Holds one audio item's identifier, optional title, playback identifier, metadata and thumbnail.
 */
package app.media

import com.evtetec.model.core.Image2
import com.evtetec.model.core.Metadata

data class Audio(
    val id: String,
    val title: String?,
    val playbackId: String?,
    val metadata: Metadata?,
    val thumbnail: Image2?
)
