/*
 * Supplies token headers for a request URL, either current or freshly refreshed.
 */
package com.evtetec.net

interface NetworkTokenProvider {
    fun refreshTokenHeader(url: String): NetworkTokenHeader?
    fun getTokenHeader(url: String): NetworkTokenHeader?
}
