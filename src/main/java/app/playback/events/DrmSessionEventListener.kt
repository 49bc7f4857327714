/*
 * Base class for media3 DRM session events. The four overridden callbacks do nothing, and because
 * overrides stay open, a subclass replaces only the ones it needs.
 */
package app.playback.events

import androidx.media3.exoplayer.source.MediaSource

/**
 * DRM session listener whose overridden callbacks do nothing.
 */
open class DrmSessionEventListener : androidx.media3.exoplayer.drm.DrmSessionEventListener {
    override fun onDrmKeysLoaded(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) {}

    override fun onDrmKeysRestored(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) {}

    /**
     * The error is dropped here unless a subclass overrides this.
     */
    override fun onDrmSessionManagerError(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, error: Exception) {}

    override fun onDrmSessionReleased(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) {}
}
