/*
 * Adds a premium header to requests whose URL contains any protected path, ignoring case, with the
 * token taken from a TokenStore. Other URLs and blank tokens get no header.
 */
package com.evtetec.torsarex.network

import com.evtetec.net.NetworkTokenHeader
import com.evtetec.net.NetworkTokenProvider
import app.token.TokenStore

class TorsaRexImageNetworkTokenProvider(
    private val protectedPaths: Set<String>,
    private val tokenRepository: TokenStore
) : NetworkTokenProvider {

    // Only URLs containing one of the protected paths get a non-blank "premium" header.
    private fun buildPremiumHeader(url: String, tokenSupplier: () -> String?): NetworkTokenHeader? {
        val token = protectedPaths
            .firstOrNull { path ->
                url.contains(path, ignoreCase = true)
            }
            ?.let {
                // The token is fetched only after a path matches, so URLs without a protected path
                // never block on the store.
                tokenSupplier()
            }
            ?.takeIf { it.isNotBlank() } ?: return null
        return NetworkTokenHeader(name = "premium", token = token)
    }

    /**
     * Both overrides share the path check, and they differ only in which flow of the store
     * supplies the token.
     */
    override fun refreshTokenHeader(url: String) =
        buildPremiumHeader(url) { tokenRepository.tokenFlow().blockingGet() }

    override fun getTokenHeader(url: String) =
        buildPremiumHeader(url) { tokenRepository.refreshTokenFlow().blockingFirst() }
}
