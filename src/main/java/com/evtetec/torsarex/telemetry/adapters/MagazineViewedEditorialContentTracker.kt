/*
 * Forwards a viewed magazine editorial content event to trackViewedContent, mapping its editorial
 * content type to content type and its issue date to publication date.
 */
package com.evtetec.torsarex.telemetry.adapters

import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.MParticleReceiver
import app.analytics.magazine.MagazineViewedContentEvent

/**
 * Delegates invoke to the private function reference.
 */
object MagazineViewedEditorialContentTracker : Function3<MagazineViewedContentEvent, TelxContextChain, MParticleReceiver, Unit> by ::trackMagazineViewedEditorialContent

private fun trackMagazineViewedEditorialContent(event: MagazineViewedContentEvent, contextChain: TelxContextChain, receiver: MParticleReceiver) {
    trackViewedContent(receiver = receiver, contextChain = contextChain, contentType = event.editorialContentType, publicationDate = event.issueDate)
}
