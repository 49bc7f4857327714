/*
 * Where an account comes from, written in JSON as "oneid" or "device".
 */
package com.evtetec.api.session.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class DtciSessionAccountOrigin {
  @Json(name = "oneid")
  ONE_ID,
  @Json(name = "device")
  DEVICE,
}
