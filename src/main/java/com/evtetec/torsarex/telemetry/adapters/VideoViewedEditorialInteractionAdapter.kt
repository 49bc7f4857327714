/*
 * Reports each VideoViewedEditorialEvent through the shared viewed-content helper with the content
 * type "video", whereas the other adapters here use the content-interaction helper or trackEvent.
 * Only the context chain and the fixed type are passed.
 */
package com.evtetec.torsarex.telemetry.adapters

import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.MParticleReceiver
import video.VideoViewedEditorialEvent

object VideoViewedEditorialInteractionAdapter : (VideoViewedEditorialEvent, TelxContextChain, MParticleReceiver) -> Unit {

    override fun invoke(event: VideoViewedEditorialEvent, contextChain: TelxContextChain, receiver: MParticleReceiver) {
        receiver.trackVideoViewedEditorialInteraction(event, contextChain)
    }

    private fun MParticleReceiver.trackVideoViewedEditorialInteraction(event: VideoViewedEditorialEvent, contextChain: TelxContextChain) {
        trackViewedContent(this, contextChain, "video")
    }
}
