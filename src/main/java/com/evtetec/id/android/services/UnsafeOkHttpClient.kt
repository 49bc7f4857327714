/*
 * Any call to getUnsafeOkHttpClient throws, so no builder is ever returned.
 */
package com.evtetec.id.android.services

import okhttp3.OkHttpClient

internal class UnsafeOkHttpClient {
    companion object {
        fun getUnsafeOkHttpClient(): OkHttpClient.Builder {
            try {
                throw RuntimeException("This HTTP client cannot be used in non-debug builds.")
            } catch (e: Exception) {
                // Callers get a RuntimeException whose cause holds the message.
                throw RuntimeException(e)
            }
        }
    }
}
