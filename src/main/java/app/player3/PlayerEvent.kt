package app.player3

import media.analytics.MediaSession

sealed class PlayerEvent {

    object IdleEvent : PlayerEvent()

    data class MetadataUpdate(
        val mediaSession: MediaSession,
        /**
         * arbitrary key-value pair map with extra data attached to the metadata update
         */
        val extraData: Map<Any, Map<String, Any?>>?
    ) : PlayerEvent()

    data class Error(val exception: Exception) : PlayerEvent()
}
