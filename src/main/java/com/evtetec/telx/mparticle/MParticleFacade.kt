/*
 * Contract for the user and identity calls on mParticle, with an event type enum that maps onto
 * the SDK's own types.
 */
package com.evtetec.telx.mparticle

import com.mparticle.MParticle

interface MParticleFacade {

    /**
     * The SDK type stays internal, so callers outside the module pick only NAVIGATION or OTHER.
     */
    enum class EventType(internal val mParticleEquivalent: MParticle.EventType) {
        NAVIGATION(MParticle.EventType.Navigation),
        OTHER(MParticle.EventType.Other)
    }

    fun setUserAttribute(key: String, value: Any)
    fun compareAndSetUserAttribute(key: String, expectedValue: Any?, newValue: Any)
    /**
     * Both callbacks default to null, so callers may omit them.
     */
    fun login(identity: LoggedInIdentity, onSuccess: (() -> Unit)? = null, onFailure: (() -> Unit)? = null)
    fun logout(identity: AnonymousIdentity, onSuccess: (() -> Unit)? = null, onFailure: (() -> Unit)? = null)
}
