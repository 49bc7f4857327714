/*
 * A purchase's order, signature and receipt type, all three required.
 */
package com.evtetec.api.session.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DtciSessionReceiptDetail(
  public val order: String,
  public val signature: String,
  public val type: DtciReceiptType,
)
