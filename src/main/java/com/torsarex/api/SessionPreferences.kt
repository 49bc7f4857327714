/*
 * Reads the saved auth token from a private shared-preferences file.
 */
package com.torsarex.api

import android.content.Context

class SessionPreferences(context: Context) {

    private val sharedPreferences = context.getSharedPreferences(
        context.getString(R.string.preference_file_key),
        Context.MODE_PRIVATE)
    private val prefsAuthToken = context.getString(R.string.auth_token_key)

    /**
     * Empty string, never null, when no token is stored.
     */
    val authToken: String
        get() = sharedPreferences.getString(prefsAuthToken, "") ?: ""
}
