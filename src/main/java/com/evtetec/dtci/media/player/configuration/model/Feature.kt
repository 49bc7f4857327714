package com.evtetec.dtci.media.player.configuration.model

import com.squareup.moshi.JsonClass

/**
 * Data model representing remote non-optional feature configuration.
 *
 * Provides feature activation state along with specific properties needed to setup the capability
 * like [endpoint] or [interval].
 *
 * @property enabled    whether the feature is enabled or disabled.
 * @property endpoint   endpoint to use to obtain data if required.
 * @property interval   value used to calculate if the player should try again getting data or not.
 * @property duration   duration to hold the tracking for feature properties.
 */
@JsonClass(generateAdapter = true)
data class Feature(
  val enabled: Boolean = false,
  val endpoint: String? = null,
  val interval: Int = 0,
  val duration: Int = 0
)
