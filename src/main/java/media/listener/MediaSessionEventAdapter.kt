/*
 * Flattens nested metadata for subclasses: the final onMetadataUpdate runs transformData and
 * forwards the flat result to the abstract dispatchMetadata.
 */
package media.listener

import media.analytics.MediaSession

abstract class MediaSessionEventAdapter(private val transformData: (metadata: Map<Any, Map<String, Any>>) -> Map<String, Any>?) : MediaSessionListener {

    abstract fun dispatchMetadata(
            mediaSession: MediaSession,
            metadata: Map<String, Any>,
            tag: Boolean
    )

    final override fun onMetadataUpdate(mediaSession: MediaSession,
                                  metadata: Map<Any, Map<String, Any>>?,
                                  tag: Boolean) {
        // Null metadata and a null transform result both become empty maps.
        dispatchMetadata(mediaSession, transformData(metadata ?: emptyMap<Any, Map<String, Any>>()) ?: emptyMap(), tag)
    }

}
