/*
 * Switches mParticle to an anonymous identity on logout. The handler forwards to
 * trackLogoutSuccess, which finds the first ApplicationTelxContext in the chain. It then calls
 * logout with an AnonymousIdentity built from the profile's swid, plus a block that sets swid and
 * a false login_status.
 */
package com.evtetec.torsarex.telemetry.adapters

import app.zalmelio.ApplicationTelxContext
import auth.LogoutSuccessEvent
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.AnonymousIdentity
import com.evtetec.telx.mparticle.MParticleReceiver
import com.evtetec.telx.mparticle.logout

object LogoutSuccessCallback : (LogoutSuccessEvent, TelxContextChain, MParticleReceiver) -> Unit {
    override fun invoke(
        eventA: LogoutSuccessEvent,
        contextChain: TelxContextChain,
        mParticleReceiver: MParticleReceiver
    ) = trackLogoutSuccess(eventA, contextChain, mParticleReceiver)
}

/**
 * Track a [LogoutSuccessEvent].
 */
fun trackLogoutSuccess(
    eventA: LogoutSuccessEvent,
    contextChain: TelxContextChain,
    mParticleReceiver: MParticleReceiver
) {
    val contextTorsarexProfile = contextChain.asSequence()
        .filter { it is ApplicationTelxContext }
        .mapNotNull { it as? ApplicationTelxContext }
        .firstOrNull()

    // If the chain has no ApplicationTelxContext, logout is never called, so the mParticle
    // identity is left as it was.
    contextTorsarexProfile?.let { torsarexProfile ->
        logout(
            receiver = mParticleReceiver,
            identity = AnonymousIdentity(contextTorsarexProfile.profile.swid),
            block = {
                mParticleReceiver.setUserAttribute("swid", contextTorsarexProfile.profile.swid)
                mParticleReceiver.setUserAttribute("login_status", false)
            }
        )
    }
}
