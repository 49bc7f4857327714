package com.evtetec.id.android.services

import android.os.Build

import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp3 Interceptor that adds the User-Agent header to all HTTP calls.
 */
internal class UserAgentInterceptor : Interceptor {
    companion object {
        /**
         * Sanitize the value to include only printable ASCII characters and tabs.
         *
         * @param value The string to sanitize
         * @return A string containing only printable ASCII characters and tabs
         */
        private fun safeValue(value: String) = buildString {
            for (i in value.indices) {
                val c = value[i]
                // OkHttp rejects header values with other characters, so drop them; "Pixel™ 7"
                // becomes "Pixel 7".
                if (c == '\t' || (c in ' '..'~')) {
                    append(c)
                }
            }
        }

        /**
         * Built once, when the companion object loads, and reused for every request.
         */
        val USER_AGENT = "OneID/${safeValue("4.11.1")} " +
            "(Build 232792215; " +
            "Android ${safeValue(Build.VERSION.RELEASE)}; " +
            "${safeValue(Build.MANUFACTURER)} ${safeValue(Build.MODEL)})"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().apply {
            // addHeader appends, so an earlier User-Agent header stays alongside this one.
            addHeader("User-Agent", USER_AGENT)
        }.build()

        return chain.proceed(request)
    }
}
