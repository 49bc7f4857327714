/*
 * Writes an entitlements update into two mParticle user attributes. The handler forwards to
 * setEntitlements, which converts the event's entitlements with getTelxEntitlementsValue and
 * getTelxEntitlementsExpirationValue and stores the results.
 */
package com.evtetec.torsarex.telemetry.adapters

import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.MParticleReceiver
import entitlements.EntitlementsUpdatedEvent

object EntitlementsUpdatedCallback : (EntitlementsUpdatedEvent, TelxContextChain, MParticleReceiver) -> Unit {
    override fun invoke(event: EntitlementsUpdatedEvent, chain: TelxContextChain, mParticleReceiver: MParticleReceiver) =
        setEntitlements(event, chain, mParticleReceiver)
}

/**
 * Set the Entitlements user attribute in mParticle.
 */
fun setEntitlements(
    event: EntitlementsUpdatedEvent,
    contextChain: TelxContextChain,
    receiver: MParticleReceiver
) {
    // Each update rewrites both attributes from the same entitlements value, so the pair stays
    // consistent.
    receiver.setUserAttribute("entitlements", getTelxEntitlementsValue(event.entitlements))
    receiver.setUserAttribute("entitlements_expiration", getTelxEntitlementsExpirationValue(event.entitlements))
}
