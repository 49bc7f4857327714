package com.evtetec.entitlement.dtci

/**
 * Null means no payload; decode and JSON failures go to their matching callbacks.
 */
interface TokenDecoder {
    /*
    Decodes JWT entitlement authorization token into a payload.
     */
    fun decode(
        encryptedToken: String,
        onDecodeException: (Exception) -> Unit,
        onJsonException: (Exception) -> Unit
    ): DtciTokenPayload?
}
