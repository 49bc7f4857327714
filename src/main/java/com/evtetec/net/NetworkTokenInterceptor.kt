/*
 * Adds the provider's token header to each outgoing request, replacing any header with that name.
 * Requests pass unchanged when the provider returns null for their full URL, query included.
 */
package com.evtetec.net

import okhttp3.Interceptor
import okhttp3.Response

class NetworkTokenInterceptor(
        private val networkTokenProvider: NetworkTokenProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request =
                networkTokenProvider
                        .getTokenHeader(chain.request().url.toString())
                        ?.let {
                            chain.request().newBuilder()
                                    .removeHeader(it.name)
                                    .addHeader(it.name, it.token)
                                    .build()

                        } ?: chain.request()

        return chain.proceed(request)
    }
}
