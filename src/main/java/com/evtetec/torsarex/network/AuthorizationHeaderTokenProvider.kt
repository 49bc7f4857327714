/*
 * Supplies token headers from a TokenStore, and each call blocks the calling thread until the
 * store yields a token. The url is ignored, and a blank token gives no header.
 */
package com.evtetec.torsarex.network

import com.evtetec.net.NetworkTokenHeader
import com.evtetec.net.NetworkTokenProvider
import app.token.TokenStore

/**
 * An implementation of the [NetworkTokenProvider] that adds an "Authorization" header with
 * Bearer token value.
 */
class AuthorizationHeaderTokenProvider(private val tokenRepository: TokenStore) : NetworkTokenProvider {

    /**
     * Reads tokenFlow with blockingGet, so a token abc yields the value Bearer abc.
     */
    override fun refreshTokenHeader(url: String): NetworkTokenHeader? {
        return tokenRepository.tokenFlow().blockingGet().takeIf { it.isNotBlank() }?.let {
            NetworkTokenHeader("Authorization", "Bearer $it")
        }
    }

    /**
     * Works the same way but uses the first value that refreshTokenFlow emits.
     */
    override fun getTokenHeader(url: String): NetworkTokenHeader? {
        return tokenRepository.refreshTokenFlow().blockingFirst().takeIf { it.isNotBlank() }?.let {
            NetworkTokenHeader("Authorization", "Bearer $it")
        }
    }
}
