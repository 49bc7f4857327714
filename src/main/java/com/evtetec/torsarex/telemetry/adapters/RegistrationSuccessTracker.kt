/*
 * On registration success, sets the user's swid and marks them logged in with no abandoned
 * registration, through trackWithUserContextCallback using the first ApplicationTelxContext in the
 * chain.
 */
package com.evtetec.torsarex.telemetry.adapters

import app.zalmelio.ApplicationTelxContext
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.MParticleReceiver
import telx.defaults.DefaultTelxProviderC

object RegistrationSuccessTracker : Function3<DefaultTelxProviderC, TelxContextChain, MParticleReceiver, Unit> by ::trackRegistrationSuccess

private fun trackRegistrationSuccess(telxProvider: DefaultTelxProviderC, contextChain: TelxContextChain, receiver: MParticleReceiver) {
    val appContext = contextChain.asSequence().filterIsInstance<ApplicationTelxContext>().firstOrNull()
    // Without an application context in the chain, no user attributes are set.
    if (appContext != null) {
        trackWithUserContextCallback(appContext, receiver) {
            receiver.setUserAttribute("swid", appContext.profile.swid)
            receiver.setUserAttribute("login_status", true)
            receiver.setUserAttribute("abandoned_registration", false)
        }
    }
}
