/*
 * Reports share events to mParticle as a "share interaction" built from the event's own fields.
 * The detail and shared-content values are always written, while the optional fields are added
 * only when present and, for strings, not blank.
 */
package com.evtetec.torsarex.telemetry.adapters

import com.evtetec.helper.activity.ShareEvent
import com.evtetec.torsarex.telemetry.trackEvent
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.MParticleReceiver

object ShareInteractionAdapter : (ShareEvent, TelxContextChain, MParticleReceiver) -> Unit {

    override fun invoke(event: ShareEvent, contextChain: TelxContextChain, receiver: MParticleReceiver) {
        receiver.trackShareInteraction(event, contextChain)
    }

    private fun MParticleReceiver.trackShareInteraction(event: ShareEvent, contextChain: TelxContextChain) {
        trackEvent(
            "share interaction", contextChain,
            hashMapOf<String, String>().apply {
                put("event_detail", event.detail.value)
                put("content_shared", event.contentShared)
                // A null content type leaves share_content_type out of the map; otherwise it is
                // converted to its name first.
                event.contentType?.let {
                    put("share_content_type", it.toContentTypeName())
                }
                // A blank id, such as one made only of spaces, is dropped in the same way as null.
                event.contentId?.let { if (it.isNotBlank()) put("content_id", it) }
                // Same rule for the share method: null or blank means no share_method key.
                event.shareMethod?.let { if (it.isNotBlank()) put("share_method", it) }
            }
        )
    }
}
