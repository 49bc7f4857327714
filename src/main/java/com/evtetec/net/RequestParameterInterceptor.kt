/*
 * Adds the fixed headers and query parameters held in its maps to requests. When all three maps
 * are empty, the request is forwarded untouched. Otherwise a single rebuilt request carries every
 * addition.
 */
package com.evtetec.net

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * headers and queryParameters are public and are mutated by RetrofitClient.Builder after this
 * interceptor is installed. The maps are read on every request.
 */
class RequestParameterInterceptor(
        val headers: MutableMap<String, String> = mutableMapOf(),
        val queryParameters: MutableMap<String, String> = mutableMapOf(),
        private val encodedQueryParameters: MutableMap<String, String> = mutableMapOf()
) : Interceptor {

    private fun addHeaders(requestBuilder: Request.Builder) {
        // addHeader appends, so a header already on the request ends up with two values.
        headers.forEach {
            requestBuilder.addHeader(it.key, it.value)
        }
    }

    private fun addQueryParameters(chain: Interceptor.Chain, requestBuilder: Request.Builder) {

        if (queryParameters.isNotEmpty() || encodedQueryParameters.isNotEmpty()) {
            // Parameters are appended to the request's existing query without replacing existing
            // keys. Plain ones come first and are encoded; encoded ones follow as given.
            val httpUrlBuilder = chain.request().url.newBuilder()

            queryParameters.forEach {
                httpUrlBuilder.addQueryParameter(it.key, it.value)
            }
            encodedQueryParameters.forEach {
                httpUrlBuilder.addEncodedQueryParameter(it.key, it.value)
            }

            requestBuilder.url(httpUrlBuilder.build())
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        var request = chain.request()

        if (queryParameters.isNotEmpty() || encodedQueryParameters.isNotEmpty() || headers.isNotEmpty()) {

            val requestBuilder = chain.request().newBuilder()
            addQueryParameters(chain, requestBuilder)
            addHeaders(requestBuilder)

            request = requestBuilder.build()
        }
        return chain.proceed(request)
    }
}
