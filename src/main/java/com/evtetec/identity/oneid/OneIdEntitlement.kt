/*
 * Entitlement entry: a required source name with an optional numeric id.
 */
package com.evtetec.identity.oneid

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OneIdEntitlement (val sourceName: String, val id: Long?)
