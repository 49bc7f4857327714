package app.playback.events

import androidx.media3.exoplayer.drm.h_2
import androidx.media3.exoplayer.source.o_2

/**
 * DRM session listener whose overridden callbacks do nothing.
 */
open class DrmSessionEventListener : h_2 {
    /**
     * Open so subclasses override only the callbacks they need.
     */
    override fun K(windowIndex: Int, mediaPeriodId: o_2.b_2?) {}

    override fun V(windowIndex: Int, mediaPeriodId: o_2.b_2?) {}

    /**
     * The error is ignored here and not rethrown.
     */
    override fun W(windowIndex: Int, mediaPeriodId: o_2.b_2?, error: Exception) {}

    override fun c0(windowIndex: Int, mediaPeriodId: o_2.b_2?) {}
}
