package com.evtetec.torsarex.token

import com.evtetec.entitlement.dtci.TokenDecoder
import com.evtetec.identity.dtci.TokenDecryptor
import com.evtetec.log.Logger2

class LocalAuthenticationProvider(
    private val tokenParser: TokenDecoder
) : TokenDecryptor {

    /**
     * Decode failures and JSON failures are logged under separate messages. A null decode result
     * gives a null id.
     */
    override fun providedIdFromToken(encryptedToken: String): String? =
        tokenParser.decode2(
            encryptedToken,
            handleDecodeError = { Logger2.instance.logger().error(it, "Error while decoding token") },
            handleJsonError = { Logger2.instance.logger().error(it, "Json entitlement error") }
        )?.subscriptionId

}
