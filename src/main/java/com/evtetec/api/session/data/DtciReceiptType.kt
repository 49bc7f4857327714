/*
 * Two receipt kinds, written in JSON as "subscription" and "one_time_purchase" through their @Json
 * names rather than their constant names.
 */
package com.evtetec.api.session.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class DtciReceiptType {
  @Json(name = "subscription")
  SUBSCRIPTION,
  @Json(name = "one_time_purchase")
  ONE_TIME_PURCHASE,
}
