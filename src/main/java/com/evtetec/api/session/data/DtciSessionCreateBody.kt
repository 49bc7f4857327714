/*
 * A session creation request: a required account plus an audience that defaults to "DTCI_JWT_V1"
 * when omitted.
 */
package com.evtetec.api.session.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DtciSessionCreateBody(
  public val account: DtciSessionAccount,
  public val audience: String = "DTCI_JWT_V1",
)
