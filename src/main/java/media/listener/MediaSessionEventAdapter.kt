package media.listener

import media.analytics.MediaSession2

abstract class MediaSessionEventAdapter(private val transformData: (metadata: Map<Any, Map<String, Any>>) -> Map<String, Any>?) : MediaSessionListener {

    abstract fun onMetadataUpdate(
            mediaSession: MediaSession2,
            metadata: Map<String, Any>,
            tag: Boolean
    )

    /**
     * Final, so subclasses only see transformed metadata. A null input or a null transform result
     * both become an empty map.
     */
    final override fun onMetadataUpdate(mediaSession: MediaSession2,
                                  metadata: Map<Any, Map<String, Any>>?,
                                  tag: Boolean) {
        onMetadataUpdate(mediaSession, transformData(metadata ?: emptyMap<Any, Map<String, Any>>()) ?: emptyMap(), tag)
    }

}
