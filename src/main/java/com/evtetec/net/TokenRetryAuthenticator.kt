/*
 * When OkHttp asks for re-authentication, gets a refreshed token header from the provider and
 * resends the failed request with that header replacing the old one.
 */
package com.evtetec.net

import okhttp.ext.countPriorResponses
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenRetryAuthenticator(
        private val retries: Int,
        private val networkTokenProvider: NetworkTokenProvider
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // With retries 2, a countPriorResponses of 0, 1 or 2 retries and 3 gives up. Null also
        // results when no header is refreshed.
        return if (retries < response.countPriorResponses()) null
        else {
            networkTokenProvider.refreshTokenHeader(response.request.url.toString())?.let {
                response.request.newBuilder()
                        .removeHeader(it.name)
                        .addHeader(it.name, it.token)
                        .build()
            }
        }
    }
}
