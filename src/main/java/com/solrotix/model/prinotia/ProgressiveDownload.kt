/*
 * Wraps one optional href string, null when the key is absent.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProgressiveDownload(
  val href: String? = null
)
