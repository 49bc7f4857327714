package com.evtetec.telx.mparticle

/**
 * A signed-out user, known to mParticle by an anonymous id.
 */
data class AnonymousIdentity(
    val anonymousId: String
) : MParticleIdentity()
