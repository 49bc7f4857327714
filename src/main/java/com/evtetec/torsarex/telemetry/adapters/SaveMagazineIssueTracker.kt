/*
 * Reports a magazine shared event as a content interaction labelled "save to library", handing the
 * receiver and context chain to the shared helper.
 */
package com.evtetec.torsarex.telemetry.adapters

import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.MParticleReceiver
import app.analytics.magazine.MagazineSharedEvent

object SaveMagazineIssueTracker : Function3<MagazineSharedEvent, TelxContextChain, MParticleReceiver, Unit> by ::trackSaveMagazineIssue

private fun trackSaveMagazineIssue(event: MagazineSharedEvent, contextChain: TelxContextChain, receiver: MParticleReceiver) {
    trackContentInteractionEvent(receiver, contextChain, "save to library")
}
