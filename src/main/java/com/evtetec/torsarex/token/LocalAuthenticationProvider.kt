/*
 * Implements TokenDecryptor by decoding the token with TokenDecoder and returning only its
 * subscriptionId. Decode and JSON errors are logged through callbacks, and a null decode result
 * makes decrypt return null.
 */
package com.evtetec.torsarex.token

import com.evtetec.entitlement.dtci.TokenDecoder
import com.evtetec.identity.dtci.TokenDecryptor
import com.evtetec.log.Logger2

class LocalAuthenticationProvider(
    private val tokenParser: TokenDecoder
) : TokenDecryptor {

    override fun decrypt(encryptedToken: String): String? =
        tokenParser.decode(
            encryptedToken,
            onDecodeException = { Logger2.error().log(it, "Error while decoding token") },
            onJsonException = { Logger2.error().log(it, "Json entitlement error") }
        )?.subscriptionId

}
