/*
 * Reports each MagazineDismissedEvent to mParticle as a "remove from library" content interaction.
 * invoke hands off to a private receiver extension, which calls the shared helper with the context
 * chain. The event's fields are not used.
 */
package com.evtetec.torsarex.telemetry.adapters

import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.MParticleReceiver
import app.analytics.magazine.MagazineDismissedEvent

object UnsaveMagazineIssueInteractionAdapter : (MagazineDismissedEvent, TelxContextChain, MParticleReceiver) -> Unit {

    override fun invoke(event: MagazineDismissedEvent, contextChain: TelxContextChain, receiver: MParticleReceiver) {
        receiver.trackUnsaveMagazineIssueInteraction(event, contextChain)
    }

    private fun MParticleReceiver.trackUnsaveMagazineIssueInteraction(event: MagazineDismissedEvent, contextChain: TelxContextChain) {
        trackContentInteractionEvent(this, contextChain, "remove from library")
    }
}
