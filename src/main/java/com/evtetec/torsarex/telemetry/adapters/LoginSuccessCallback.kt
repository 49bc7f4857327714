/*
 * Marks the mParticle user as logged in after a login. The handler forwards to trackLoginSuccess,
 * which looks up the first ApplicationTelxContext in the context chain. Through
 * trackWithUserContextCallback, it then sets the profile's swid and a true login_status.
 */
package com.evtetec.torsarex.telemetry.adapters

import app.zalmelio.ApplicationTelxContext
import auth.LoginSuccessEvent
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.MParticleReceiver

object LoginSuccessCallback : (LoginSuccessEvent, TelxContextChain, MParticleReceiver) -> Unit {
    override fun invoke(
        eventA: LoginSuccessEvent,
        contextChain: TelxContextChain,
        mParticleReceiver: MParticleReceiver
    ) = trackLoginSuccess(eventA, contextChain, mParticleReceiver)
}

/**
 * Track a [LoginSuccessEvent].
 */
fun trackLoginSuccess(
    eventA: LoginSuccessEvent,
    contextChain: TelxContextChain,
    mParticleReceiver: MParticleReceiver
) {
    val contextTorsarexProfile = contextChain.asSequence()
        .filter { it is ApplicationTelxContext }
        .mapNotNull { it as? ApplicationTelxContext }
        .firstOrNull()

    // Without an ApplicationTelxContext in the chain, nothing is sent and no attribute changes.
    contextTorsarexProfile?.let { torsarexProfile ->
        trackWithUserContextCallback(
            contextTorsarexProfile,
            mParticleReceiver,
            block = {
                mParticleReceiver.setUserAttribute("swid", contextTorsarexProfile.profile.swid)
                mParticleReceiver.setUserAttribute("login_status", true)
            }
        )
    }
}
