/*
 * Reports a FennoDex zoom event as a content interaction labelled "save to library", the label the
 * article, magazine issue and photo save trackers also send.
 */
package com.evtetec.torsarex.telemetry.adapters

import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.MParticleReceiver
import app.fennodex.telemetry.FennoDexZoomEvent

object SaveMagazineFennoDexTracker : Function3<FennoDexZoomEvent, TelxContextChain, MParticleReceiver, Unit> by ::trackSaveMagazineFennoDex

private fun trackSaveMagazineFennoDex(event: FennoDexZoomEvent, contextChain: TelxContextChain, receiver: MParticleReceiver) {
    trackContentInteractionEvent(receiver, contextChain, "save to library")
}
