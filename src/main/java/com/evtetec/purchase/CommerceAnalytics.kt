package com.evtetec.purchase

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Analytics specific to the commerce page surfaced.
 */
@Parcelize
data class CommerceAnalytics(
  val startLocation: String,
  val type: String,
  val meterRemaining: Int? = null,
  val editorialExclusive: EditorialExclusive = EditorialExclusive.UNKNOWN,
  val customData: Map<String, String>? = null,
  val loggedIn: Boolean = false
) : Parcelable
