/*
 * Sends an event as a Retrofit GET to "log", with each map entry becoming one URL-encoded query
 * parameter.
 */
package com.evtetec.id.android.services

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

internal interface LogGoService {
    @GET("log")
    fun sendEvent(@QueryMap(encoded = false) args: Map<String, String>): Call<Void>
}
