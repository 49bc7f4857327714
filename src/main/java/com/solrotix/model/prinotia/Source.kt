/*
 * Wraps one optional href string, null when absent.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Source(
  val href: String? = null
)
