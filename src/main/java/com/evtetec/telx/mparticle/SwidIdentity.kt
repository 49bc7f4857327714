package com.evtetec.telx.mparticle

/**
 * A user known by the swid alone, sent to mParticle as an "other" identity.
 */
data class SwidIdentity(
    val swid: String
) : MParticleIdentity()
