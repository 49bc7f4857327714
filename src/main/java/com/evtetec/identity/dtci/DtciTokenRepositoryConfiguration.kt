/*
 * Bundles the settings for the token repository. The two flags given as functions are evaluated
 * only when invoked.
 */
package com.evtetec.identity.dtci

import com.evtetec.entitlement.dtci.TokenDecoder

data class DtciTokenRepositoryConfiguration(
    val deviceId: String,
    val restorePurchasesOnLogout: Boolean,
    val allowAnonymousRegistration: () -> Boolean,
    val automaticRestoreWithLocalPurchase: () -> Boolean,
    val deviceAuthenticationIdProvider: TokenDecryptor,
    val tokenParser: TokenDecoder
)
