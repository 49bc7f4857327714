/*
 * Treats a token as stale when its decrypted text starts with "ENT", ignoring case.
 */
package com.evtetec.identity.dtci

import app.token.TokenValidator

internal class EntitlementTokenFilter(private val configuration: DtciTokenRepositoryConfiguration) :
    TokenValidator {

    /**
     * Blank tokens skip decryption, and a null decryption gives false. For example, "ent42" is
     * stale but "abc" is not.
     */
    override fun isStaleToken(oldToken: String) = oldToken.isNotBlank() &&
            configuration.deviceAuthenticationIdProvider.decrypt(oldToken)?.startsWith("ENT",
                                                                                       true) == true
}
