/*
 * Forwards a home-tab refresh to trackHomeTab through the singleton handler. It passes only the
 * name of the event's tab, along with the receiver and context chain.
 */
package com.evtetec.torsarex.telemetry.adapters

import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.MParticleReceiver
import home.HomeTabRefreshedEvent

object HomeTabRefreshedCallback : (HomeTabRefreshedEvent, TelxContextChain, MParticleReceiver) -> Unit {
    override fun invoke(event: HomeTabRefreshedEvent, chain: TelxContextChain, mParticleReceiver: MParticleReceiver) {
        trackHomeTabRefreshed(event, chain, mParticleReceiver)
    }
}

/**
 * Track a [HomeTabRefreshedEvent].
 */
fun trackHomeTabRefreshed(
        event: HomeTabRefreshedEvent,
        contextChain: TelxContextChain,
        receiver: MParticleReceiver
) {
    trackHomeTab(receiver, contextChain, event.tab.name)
}
