/*
 * An account id paired with its origin, both required when read from JSON.
 */
package com.evtetec.api.session.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DtciSessionAccount(
  public val id: String,
  public val origin: DtciSessionAccountOrigin,
)
