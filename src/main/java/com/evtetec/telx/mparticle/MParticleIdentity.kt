/*
 * Sealed base type for identities, such as LoggedInIdentity.
 */
package com.evtetec.telx.mparticle

sealed class MParticleIdentity
