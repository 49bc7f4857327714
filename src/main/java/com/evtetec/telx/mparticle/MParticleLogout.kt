package com.evtetec.telx.mparticle

/**
 * Logs [receiver] out to [identity]; [block] runs once the logout succeeded.
 */
fun logout(receiver: MParticleReceiver, identity: AnonymousIdentity, block: () -> Unit) {
    receiver.logout(identity, block)
}
