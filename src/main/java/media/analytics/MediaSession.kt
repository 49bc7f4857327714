/*
 * Holds one playback session. signpostId, duration and isCasting must be given and are non-null,
 * the other fields may be null, and no field has a default.
 */
package media.analytics

data class MediaSession(val signpostId: String,
                                val title: String?,
                                val id: String?,
                                val duration: Int,
                                val streamType: String?,
                                val contentType: String?,
                                val assetId: String?,
                                val isCasting: Boolean)
