/*
 * Identity variant for a signed-in user, carrying the swid and email.
 */
package com.evtetec.telx.mparticle

data class LoggedInIdentity(
    val swid: String,
    val email: String
) : MParticleIdentity() {
    override fun toString(): String {
        // Replaces the data-class default label with "LoggedIn" and prints both fields.
        return "LoggedIn(swid=$swid, email=$email)"
    }
}
