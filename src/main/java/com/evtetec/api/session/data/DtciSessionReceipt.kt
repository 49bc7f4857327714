/*
 * A receipt whose issuer defaults to "google" and whose detail is required.
 */
package com.evtetec.api.session.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DtciSessionReceipt(
  public val issuer: String = "google",
  public val detail: DtciSessionReceiptDetail,
)
