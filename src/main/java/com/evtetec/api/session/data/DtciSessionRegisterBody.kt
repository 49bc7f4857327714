package com.evtetec.api.session.data

import com.squareup.moshi.JsonClass

/**
 * What registers purchases with a session: the session token and a receipt for each purchase.
 */
@JsonClass(generateAdapter = true)
public data class DtciSessionRegisterBody(
  public val token: String,
  public val receipts: List<DtciSessionReceipt>,
)
